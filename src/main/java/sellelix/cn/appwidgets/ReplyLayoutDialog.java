/*
 * Shows a comment list dialog anchored to the bottom of the screen, built from
 * R.layout.layout_reply. showDialog binds the close button, the write-reply text, the count text
 * and the recycler, places and shows the window, wires the listeners and then creates the list
 * adapter. The caller's CommonCallBackI gets the recycler and the new adapter so it can fill them.
 * The same callback goes to the AddReplyDialog that the write-reply text opens. The view fields
 * stay null until a showDialog overload has run.
 */
package sellelix.cn.appwidgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.adpt.ReplyDialogRecyclerAdapter;

import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.widget.IRecyclerView;

/**
 *  评论列表
 */
public class ReplyLayoutDialog extends Dialog{
    public AddReplyDialog mAddReplyDialog;
    public Activity mact ;
    private LinearLayout mRootView ;
    public IRecyclerView mRecyclerView;
    public CommonCallBackI mCommonCallBackI ;
    public ReplyLayoutDialog(@NonNull Context context) {
        super(context);
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException; mact is later used to build AddReplyDialog.
        mact = (Activity) context ;
    }

    public  ReplyLayoutDialog showDialog(CommonCallBackI mCommonCallBackI){
        showDialog(0,0  ,mCommonCallBackI);
        return this;
    }
    public ReplyLayoutDialog showDialog(int x, int y) {
        // With a null callback, nobody receives the adapter, and the reply dialog also receives
        // null.
        return showDialog(x, y, null);
    }

    public ImageView  closeBtn ;
    public  TextView textView ;
    public TextView mCommentNumTv ;
    /**
     * Only usable after showDialog, since mCommentNumTv is assigned there; for example, num 12
     * shows "12条评论".
     */
    public ReplyLayoutDialog commentNum (int num ){
        mCommentNumTv.setText( num+"条评论");
        return this;
    }
    public  ReplyLayoutDialog showDialog(int x  , int y , CommonCallBackI mCommonCallBackI){
        setContentView(R.layout.layout_reply);
        mRootView = findViewById(R.id.reply_layout);
        closeBtn = (ImageView) findViewById(R.id.close_reply_btn);
        textView = (TextView) findViewById(R.id.wirter_tv);
        mCommentNumTv = (TextView ) findViewById(R.id.comment_desc_func_tv);
        mRecyclerView = findViewById(R.id.dialog_recycle);
        // Placement is applied to the window before show(), so the dialog first appears at the
        // requested offsets.
        windowDisplay( x ,  y);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        show() ;

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here mCommonCallBackI is the method parameter, which the listener captures, not
                // the field.
                mAddReplyDialog = new AddReplyDialog(mact).showDialog(mCommonCallBackI);
            }
        });
        // Must be assigned before initRecycleView, which reads this field rather than the
        // parameter to decide whether to fire the callback.
        this.mCommonCallBackI = mCommonCallBackI ;
        initRecycleView(mRecyclerView);

        return this;
    }

    public  void windowDisplay(int x  , int y){
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams mp = dialogWindow.getAttributes();
        mp.x =x;
        // With BOTTOM gravity, y is an offset up from the bottom edge, so showDialog(0, 0) sits
        // flush at the bottom.
        mp.y = y;
        mp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(mp);
    }
    public ReplyDialogRecyclerAdapter mReplyDialogRecyclerAdapter ;
    private void initRecycleView(IRecyclerView recyclerView) {
        if(recyclerView==null){
            return;
        }
        // Each showDialog call builds a fresh adapter and replaces the public field, so earlier
        // adapter references go stale.
        recyclerView.setAdapter(mReplyDialogRecyclerAdapter = new ReplyDialogRecyclerAdapter(getContext()));
        mReplyDialogRecyclerAdapter.setRecyclerView(recyclerView).setEmptyViewResId(R.layout.comment_empty_layout);
        // Hands the recycler and adapter to the caller to load comments; comment_empty_layout, set
        // above, is what the adapter is given for the empty state.
        if(mCommonCallBackI!=null) mCommonCallBackI.doCallback(mRecyclerView,mReplyDialogRecyclerAdapter);
    }
}
