/*
 * Dialog that shows a layout resource with the given theme and can be dismissed by touching
 * outside it.
 */
package com.zalsafen.ydsteacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MyDialog extends Dialog {

    public View mRootView;
    public CommonCallBackI iCallback;

    /** 自定义的dialog
     * @param context context
     * @param theme theme*/
    public MyDialog(Context context, int theme, int contentView){
        super(context, theme);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }
    /** 自定义的dialog
     * @param context context
     * @param theme theme*/
    public MyDialog(Context context, int theme, int contentView, CommonCallBackI mICallback){
        super(context, theme);
        // Inflating separately keeps the root in mRootView so callers can find views in it; the
        // other constructor leaves mRootView null.
        mRootView = View.inflate(context, contentView, null);
        this.iCallback = mICallback;
        setContentView(mRootView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
