/*
 * Base RelativeLayout that sends each constructor through init, which keeps the context and
 * attributes, inflates resid()'s layout as children of this view and then calls fitDatas() to look
 * them up. Both hooks run from within the superclass constructor, before any subclass field
 * initializers.
 */
package com.zalsafen.ydsteacher.widget.cbaselayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayoutGroup extends RelativeLayout implements View.OnClickListener{

    public Context mContext;
    public AttributeSet attrs;
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    //控件布局id
    /**控件布局id*/
    public abstract int resid();
    /**控件重用时，用新的数据填充控件*/
    public abstract void fitDatas();

    public BaseRelativeLayoutGroup(Context context) {
        super(context);
        init(context , null);
    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);

    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context , attrs);

    }

    /**
     * Uses the RelativeLayout constructor added in API 21, so it is only valid on those versions.
     */
    @TargetApi(21)
    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context , attrs);
    }

    /** 初始化 */
    public void init(Context mContext , AttributeSet attrs) {
        boolean isNeedMeasure = mContext instanceof FragmentActivity;
        this.mContext = mContext;
        this.attrs = attrs;
        int resid = resid();
        // Ids of zero or below mean no layout: nothing is inflated and fitDatas is not called.
        if (resid > 0) {
            View.inflate(mContext, resid, this);
            fitDatas();
        }
    }

    @Override
    public void onClick(View v) {
    }

}
