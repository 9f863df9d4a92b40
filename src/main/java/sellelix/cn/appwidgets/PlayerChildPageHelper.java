/*
 * Opens two chained bottom dialogs over an Activity. show builds a reply-list dialog from
 * layout_reply with a fresh ReplyDialogRecyclerAdapter; its writer text view opens publishComment,
 * and its close button dismisses it. publishComment opens a compose dialog from dialog_reply,
 * focuses the text field and pops the keyboard shortly after. Its send button passes the trimmed,
 * non-empty text to the shared CommonCallBackI and closes only the compose dialog, so the reply
 * list stays open beneath it.
 */
package sellelix.cn.appwidgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseBottomDialogII;

import com.library.util.piano.Tools;

import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.adpt.ReplyDialogRecyclerAdapter;

import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.widget.IRecyclerView;

public class PlayerChildPageHelper {


    /**
     * Returns the dialog produced by the builder's show call. The listener's view fields are
     * filled only when onDeal runs for the inflated layout_reply.
     */
    public static BaseBottomDialogII show(final Activity mContext, final CommonCallBackI mCallBack) {
        return BaseBottomDialogII.getInstance()
                .setHasAnim(false)
                .asBottom(true)
                .asAdjust(false)
                .setListener(new BaseBottomDialogII.DealListener() {

                    public ReplyDialogRecyclerAdapter mReplyDialogRecyclerAdapter;
                    private LinearLayout mReplyLayout;
                    private TextView mWirterTv;
                    private ImageView mCloseReplyBtn;
                    private IRecyclerView mDialogRecycle;


                    @Override
                    public void onDeal(View view, final Dialog dialog) {
                        mReplyLayout = view.findViewById(R.id.reply_layout);
                        mCloseReplyBtn = view.findViewById(R.id.close_reply_btn);
                        mDialogRecycle = view.findViewById(R.id.dialog_recycle);
                        // A new adapter is created for each dialog and also kept in a field, so
                        // that listener can reach the list's data holder later.
                        mDialogRecycle.setAdapter(mReplyDialogRecyclerAdapter = new ReplyDialogRecyclerAdapter(mContext));
                        
                        mWirterTv = view.findViewById(R.id.wirter_tv);

                        mWirterTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes along the same activity and callback, so text sent from
                                // the compose dialog reaches the caller of show.
                                publishComment(mContext, mCallBack);
                            }
                        });

                        mCloseReplyBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show(mContext, R.layout.layout_reply);
    }

    /**
     * Can also be called alone, without the reply list. asSoft(true) is set only on this compose
     * dialog, while the list dialog leaves it unset.
     */
    public static void publishComment(final Activity mContext, final CommonCallBackI mCallBack) {
        BaseBottomDialogII.getInstance()
                .setHasAnim(false)
                .asBottom(true)
                .asAdjust(false)
                .asSoft(true)
                .setListener(new BaseBottomDialogII.DealListener() {
                    public EditText mWirterEdit;
                    public TextView mSendMessageBtn;

                    @Override
                    public void onDeal(final View view, final Dialog dialog) {
                        mWirterEdit = view.findViewById(R.id.wirter_edit);
                        mSendMessageBtn = view.findViewById(R.id.send_message_btn);
                        mWirterEdit.setFocusableInTouchMode(true);
                        mWirterEdit.requestFocus();
                        // The keyboard request waits 100 ms, which gives the dialog window time to
                        // take focus, because showSoftInput has no effect on a view that is not
                        // yet focused in a shown window. If the activity has started finishing by
                        // then, the request is skipped.
                        mWirterEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(mWirterEdit, 0);
                            }
                        }, 100);
                        mSendMessageBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a null callback, the text is not checked and the dialog
                                // simply closes. With a callback, blank or whitespace-only text
                                // shows a toast and returns early, so the dialog stays open for
                                // another try.
                                if (mCallBack != null) {
                                    String trim = mWirterEdit.getText().toString().trim();
                                    if (Tools.isEmpty(trim)) {
                                        Tools.showToast("输入不能为空");
                                        return;
                                    }
                                    // The first argument is the compose dialog's root view, not
                                    // the send button that was clicked.
                                    mCallBack.doCallback(view, trim);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }).show(mContext, R.layout.dialog_reply);
    }
}
