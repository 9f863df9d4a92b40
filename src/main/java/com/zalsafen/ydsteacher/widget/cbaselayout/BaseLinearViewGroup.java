/*
 * Base LinearLayout that routes every constructor into init, which stores context and attributes
 * and forces horizontal orientation. It then either inflates the layout from resid() into this
 * view and binds children in fitDatas(), or, when resid() is not positive, lets doTsk() build
 * children in code. These hooks run during the superclass constructor, so subclass fields they
 * assign must not have initializers.
 */
package com.zalsafen.ydsteacher.widget.cbaselayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseLinearViewGroup extends LinearLayout implements View.OnClickListener {

    /**
     * getClass() returns the runtime subclass, so the tag names the concrete view, not this base
     * class.
     */
    public String TAG = getClass().getSimpleName();
    public Context mContext;
    public AttributeSet attrs;
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    //控件布局id
    /**控件布局id*/
    public abstract int resid();
    /**控件重用时，用新的数据填充控件*/
    public abstract void fitDatas();

    public BaseLinearViewGroup(Context context) {
        super(context);
        init(context , null);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);

    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context , attrs);

    }

    @TargetApi(21)
    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context , attrs);
    }

    /**竖排*/
    public void vertical(){
        setOrientation(LinearLayout.VERTICAL);
    }
    /**横排*/
    public void horizontal(){
        setOrientation(LinearLayout.HORIZONTAL);
    }


    /** 初始化 */
    public void init(Context mContext , AttributeSet attrs) {
        boolean isNeedMeasure = mContext instanceof FragmentActivity;
        this.mContext = mContext;
        this.attrs = attrs;
        // Overrides any orientation that the LinearLayout constructor read from XML attributes;
        // call vertical() after construction to stack children.
        setOrientation(LinearLayout.HORIZONTAL);
        int resid = resid();
        if (resid > 0) {
            View.inflate(mContext, resid, this);
            fitDatas();
        }else {
            doTsk();
        }
    }

    /** 不能设置布局文件时,可以组合不同的子控件 */
    public void doTsk(){
    }

    @Override
    public void onClick(View v) {
    }

}
