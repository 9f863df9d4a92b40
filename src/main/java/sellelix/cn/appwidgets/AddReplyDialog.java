/*
 * Shows a reply box anchored to the bottom of the screen. showDialog inflates dialog_reply, binds
 * the input and send button, then positions and sizes the window. It focuses the input, opens the
 * keyboard after 100 ms and shows the dialog. On send, the trimmed text goes to the callback if
 * one was given; empty text shows a toast and keeps the dialog open, and any other case dismisses
 * it. The two public view fields are valid only after a showDialog call.
 */
package sellelix.cn.appwidgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.util.piano.Tools;

import sellelix.cn.douyinplayer.R;

import ss.com.reslib.utils.CommonCallBackI;

public class AddReplyDialog extends Dialog {

    public EditText mWirterEditTv;
    public TextView mSendFuncTv;

    public AddReplyDialog(@NonNull Context context) {
        super(context, R.style.dialog_soft_input);
    }

    /**
     * Without a callback, the send button just dismisses the dialog.
     */
    public AddReplyDialog showDialog(int x, int y) {
        return showDialog(x,y,null);
    }
    public AddReplyDialog showDialog(int x, int y, final CommonCallBackI mCommonCallBackI) {
        // The layout must be set first so the lookups below can find the input and the button.
        setContentView(R.layout.dialog_reply);

        mWirterEditTv = (EditText) findViewById(R.id.wirter_edit);
        mSendFuncTv = (TextView) findViewById(R.id.send_message_btn);

        windowDisplay(x,y);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window's EditText bring up the soft keyboard;
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard appears.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        mWirterEditTv.setFocusableInTouchMode(true);
        mWirterEditTv.requestFocus();
        // 延迟显示键盘
        mWirterEditTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after posting, so the dialog window is up and the input has focus
                // when the keyboard is requested.
                InputMethodManager inputManager = (InputMethodManager) mWirterEditTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mWirterEditTv, 0);
            }
        },100);

        mSendFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommonCallBackI != null) {

                    String content = mWirterEditTv.getText().toString().trim();
                    // Empty input returns before dismiss(), so the dialog stays open for another
                    // try.
                    if (Tools.isEmpty(content)) {
                        Tools.showToast("输入不能为空");
                        return;
                    }
                    mCommonCallBackI.doCallback(view, content);
                }
                dismiss();
            }
        });

        show();
        return this;
    }

    /**
     * Zero offsets leave the window at the bottom edge.
     */
    public AddReplyDialog showDialog(CommonCallBackI callBack) {
        return showDialog(0,0,callBack);
    }

    /**
     * x and y shift the window from its BOTTOM gravity position; the transparent background leaves
     * only the layout's own drawing visible.
     */
    public void windowDisplay(int x, int y) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
