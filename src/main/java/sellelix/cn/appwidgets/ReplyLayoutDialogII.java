/*
 * Shows the same reply layout as ReplyLayoutDialog, but as a support DialogFragment, so the
 * fragment lifecycle drives the setup. onCreateView inflates R.layout.layout_reply.
 * onActivityCreated binds the views, builds the adapter and wires the buttons. onStart pins the
 * dialog window to the bottom edge at full width. mCommonCallBackI is a public field and must be
 * set before onActivityCreated runs; otherwise no callback fires for the list.
 */
package sellelix.cn.appwidgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.util.piano.Tools;

import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.adpt.ReplyDialogRecyclerAdapter;

import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.widget.IRecyclerView;

/**
 *  评论列表
 */
public class ReplyLayoutDialogII extends DialogFragment implements View.OnClickListener{
    private LinearLayout mRootView ;
    public IRecyclerView mRecyclerView;
    public CommonCallBackI mCommonCallBackI ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the dialog window's background so that only the inflated layout's own drawing
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.layout_reply, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups use the local findViewById, which needs the view returned by onCreateView
        // to exist by this point.
        mRootView = findViewById(R.id.reply_layout);
        closeBtn = (ImageView) findViewById(R.id.close_reply_btn);
        textView = (TextView) findViewById(R.id.wirter_tv);
        mCommentNumTv = (TextView ) findViewById(R.id.comment_desc_func_tv);
        mRecyclerView = findViewById(R.id.dialog_recycle);
        initRecycleView(mRecyclerView);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.show("---------222----");

                // Reads the mCommonCallBackI field at click time, so a callback assigned after
                // setup still reaches the reply dialog.
                new AddReplyDialog(getContext()).showDialog(mCommonCallBackI);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    private void st() {
        Window dialogWindow = getActivity().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams mp = dialogWindow.getAttributes();
        mp.x =0;
        mp.y = 0;
        mp.gravity = Gravity.BOTTOM;
        getActivity().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(mp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart on every start of the fragment, so bottom gravity, MATCH_PARENT
        // width and the transparent background are reapplied each time.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    public ImageView closeBtn ;

    public TextView textView ;
    public TextView mCommentNumTv ;
    ReplyDialogRecyclerAdapter mReplyDialogRecyclerAdapter ;

    private void initRecycleView(IRecyclerView recyclerView) {
        if(recyclerView==null){
            return;
        }
        recyclerView.setAdapter(mReplyDialogRecyclerAdapter = new ReplyDialogRecyclerAdapter(getContext()));
        mReplyDialogRecyclerAdapter.setRecyclerView(recyclerView).setEmptyViewResId(R.layout.comment_empty_layout);
        // The adapter is built even without a callback, but it is then left for the caller to
        // reach through mReplyDialogRecyclerAdapter.
        if(mCommonCallBackI!=null) mCommonCallBackI.doCallback(mRecyclerView,mReplyDialogRecyclerAdapter);
    }

    /**
     * 获取控件id
     *
     * @param id 控件id
     * @param <T> View子类
     * @return 指定ID的控件，或null
     */
    protected <T extends View> T findViewById(int id) {
        // Returns null both for ids below 1 and before onCreateView has produced a view.
        if (getView() == null || id < 1) {
            return null;
        }
        // The cast is unchecked, so a mismatch between the requested type and the actual view
        // surfaces as ClassCastException where the result is assigned.
        return (T) getView().findViewById(id);
    }

}
