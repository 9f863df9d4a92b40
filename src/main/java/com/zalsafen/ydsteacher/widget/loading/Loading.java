/*
 * Non-cancelable loading dialog with an undimmed background and an optional title. The String
 * constructor always shows a title, falling back to 加载中... when the string is null or empty. The
 * resource-id constructor hides the title for id 0 and shows the same fallback when the id cannot
 * be resolved.
 */
package com.zalsafen.ydsteacher.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

public class Loading extends Dialog {

    private TextView mTitleFuncTv;
    private String mTitleContent;
    private int  mTitleResId;


    public Loading(Context context, String value) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), neither back presses nor outside touches
        // close it, so only code can dismiss it.
        setCancelable(false);
        mTitleContent = value;
        //消除窗口背景遮盖
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dimAmount of 0 leaves the screen behind the dialog at full brightness.
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);

        // The title view must be found before init() runs, since init writes to it.
        mTitleFuncTv = findViewById(R.id.loadingdialog_tv_title);
        init();
    }

    public Loading(Context context, int titleRes) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTitleResId = titleRes;
        //消除窗口背景遮盖
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);

        mTitleFuncTv = findViewById(R.id.loadingdialog_tv_title);
        initRes();
    }

    private void init() {
        if(TextUtils.isEmpty(mTitleContent)){
            mTitleContent = "加载中...";
            mTitleFuncTv.setVisibility(View.VISIBLE);
            mTitleFuncTv.setText(mTitleContent);
        }else {
            mTitleFuncTv.setVisibility(View.VISIBLE);
            mTitleFuncTv.setText(mTitleContent);
        }
    }
    private void initRes() {
        try{
            // Zero means no title resource was given, so the title view is hidden.
            if(mTitleResId == 0){
                mTitleFuncTv.setVisibility(View.GONE);
            }else{
                mTitleFuncTv.setVisibility(View.VISIBLE);
                mTitleFuncTv.setText(getContext().getResources().getString(mTitleResId));
            }
        }catch (Resources.NotFoundException e){
            mTitleFuncTv.setVisibility(View.VISIBLE);
            mTitleFuncTv.setText("加载中...");
            e.printStackTrace();
        }

    }

}
