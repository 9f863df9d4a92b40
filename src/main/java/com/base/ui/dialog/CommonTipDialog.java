/*
 * Builds a tip dialog on the base_tip_dialog_body layout through CommonDialog's mDialog, with
 * setters that return the dialog so title and message can be chained after create.
 */
package com.base.ui.dialog;

import android.content.Context;
import android.view.View;

import com.base.R;

/**
 * 标题加提示文字的通用弹窗
 */
public class CommonTipDialog extends CommonDialog {

    protected CommonTipDialog(Context context) {
        super(context, R.layout.base_tip_dialog_body);
    }

    public static CommonTipDialog create(Context context) {
        return new CommonTipDialog(context);
    }

    public CommonTipDialog setTitle(int titleId) {
        // Visibility is set before the text, so a title the layout hides shows up only once
        // setTitle is called.
        mDialog.setViewVisible(R.id.base_tip_title_tv, View.VISIBLE);
        mDialog.setText(R.id.base_tip_title_tv, titleId);
        return this;
    }

    public CommonTipDialog setMessage(int messageId) {
        mDialog.setText(R.id.base_tip_message_tv, messageId);
        return this;
    }
}
