/*
 * Builds a CommonDialog from the dialog_user_input layout with a left button that cancels it. The
 * setters return the dialog, so a title and input text can be chained after create.
 */
package ent.oneweone.cn.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonDialog;

import ent.oneweone.cn.my.R;

public class UserInputDialog extends CommonDialog {

    protected UserInputDialog(Context context) {
        super(context, R.layout.dialog_user_input);
        setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View view, int id) {
                dialog.cancel();
            }
        });
    }

    public UserInputDialog setTitle(String title) {
        // Setting a title also makes the title view visible.
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, title);
        return this;
    }

    public UserInputDialog setTitle(int strId) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, strId);
        return this;
    }

    public UserInputDialog setMessage(String message) {
        // The message goes into the input field itself, pre-filling its text rather than showing a
        // separate label.
        mDialog.setText(R.id.input_et, message);
        return this;
    }

    public static UserInputDialog create(Context context) {
        return new UserInputDialog(context);
    }
}
