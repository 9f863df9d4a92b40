/*
 * Builds a horizontal bar of four equal-width text tabs and keeps one of them highlighted. A tap
 * goes through the click handler, which moves the highlight with setCurrentItem and then tells the
 * listener; code that calls setCurrentItem or selectPreItem directly changes the highlight with no
 * callback. mCurrentItem and mPreItem are the only selection state, and updateTabs repaints every
 * child from mCurrentItem.
 */
package com.zalsafen.ydsteacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar of the main screen: one tab per page, the selected one highlighted.
 */
public class BottomTabLayout extends LinearLayout {
    private static final String[] TITLES = {"首页", "课程", "班级", "我的"};
    private static final int COLOR_NORMAL = Color.parseColor("#9e9e9e");
    private static final int COLOR_SELECTED = Color.parseColor("#ffce00");

    private OnTabLayoutItemListener mListener;
    /**
     * Index into TITLES of the highlighted tab; it starts at 0, so the first tab is selected after
     * construction.
     */
    private int mCurrentItem = 0;
    private int mPreItem = 0;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already selected does nothing and sends no
                    // callback.
                    if (position == mCurrentItem) return;
                    setCurrentItem(position);
                    if (mListener != null) mListener.onItemSelect(position);
                }
            });
            // Width 0 with weight 1 makes the four tabs split the bar's width equally.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Paints the first highlight on tab 0; until this runs no tab has either tab colour.
        updateTabs();
    }

    public void setOnTabLayoutItemListener(OnTabLayoutItemListener listener) {
        mListener = listener;
    }

    /**
     * Marks a tab selected without notifying the listener.
     */
    public void setCurrentItem(int position) {
        if (position == mCurrentItem) return;
        // Saves the outgoing tab first, so setCurrentItem(2) while on tab 0 leaves mPreItem at 0.
        mPreItem = mCurrentItem;
        mCurrentItem = position;
        updateTabs();
    }

    /**
     * Goes back to the tab that was selected before the last change.
     */
    public void selectPreItem() {
        // mPreItem is left as it was, so a second call selects the same tab again.
        mCurrentItem = mPreItem;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because the constructor adds only TextView children.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == mCurrentItem);
            tab.setTextColor(i == mCurrentItem ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void onDestroy() {
        mListener = null;
    }

    public interface OnTabLayoutItemListener {
        void onItemSelect(int position);
    }
}
