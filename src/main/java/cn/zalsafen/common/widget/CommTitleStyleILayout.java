/*
 * Title bar that inflates a back button and a placeholder view, paints the app primary background
 * colour and closes the host activity when the back image is tapped.
 */
package cn.zalsafen.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ent.zalsafen.cn.registers.R;

/**
 * 通用标题头部样式一
 */
public class CommTitleStyleILayout extends BaseLinearViewGroup{
    public View mPlaceholderFuncView;
    public ImageView mBackFuncIv;


    public CommTitleStyleILayout(Context context) {
        super(context);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // resid also sets vertical orientation, as a side effect before the layout id is returned.
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.comm_title_stylei_layout;
    }


    @Override
    public void fitDatas() {
        this.setBackgroundColor(getResources().getColor(R.color.app_primary_bg_color));

        mPlaceholderFuncView = findViewById(R.id.placeholder_func_view);
        mBackFuncIv = (ImageView)findViewById(R.id.back_func_iv);
        mBackFuncIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every click; the host is finished only when mContext is an
        // Activity, so any other context leaves the back tap with only the parent's handling.
        if(v==mBackFuncIv && mContext instanceof Activity){
            ((Activity)mContext).finish();
        }

    }
}
