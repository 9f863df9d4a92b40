/*
 * A dialog showing only a spinner on a transparent window; the back key can cancel it, touches
 * outside cannot.
 */
package com.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 全屏透明背景、中间转圈的加载框
 */
public class FullLoadingDialog extends Dialog {

    public FullLoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, which installs the window decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
