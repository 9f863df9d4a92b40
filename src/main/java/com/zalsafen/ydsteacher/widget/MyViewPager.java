package com.zalsafen.ydsteacher.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The course screens' ViewPager: the same switchable-swipe pager as cn.zalsafen.common.widget.MyViewPager.
 */
public class MyViewPager extends cn.zalsafen.common.widget.MyViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
