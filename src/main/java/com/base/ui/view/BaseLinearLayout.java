/*
 * Base for compound views: every constructor funnels into the three-argument one, which sets
 * vertical orientation, inflates the subclass layout into this view and runs the hooks. The hooks
 * run from the superclass constructor, so subclass fields with initializers are not yet assigned
 * when they execute.
 */
package com.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 自定义组合控件基类：构造时加载 getContentViewRsId 布局，再依次调用 init、initView、initListener、setViewsValue
 */
public abstract class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Runs before inflation, so it cannot touch the child views.
        init();
        LayoutInflater.from(context).inflate(getContentViewRsId(), this, true);
        initView();
        initListener();
        setViewsValue();
    }

    public abstract int getContentViewRsId();

    public abstract void init();

    public abstract void initView();

    public abstract void initListener();

    public abstract void setViewsValue();
}
