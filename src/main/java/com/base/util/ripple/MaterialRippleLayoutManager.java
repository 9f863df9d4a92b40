/*
 * Adds the theme's touch feedback drawable as a view's foreground; a null view is ignored.
 */
package com.base.util.ripple;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 给控件加上点击水波纹
 */
public class MaterialRippleLayoutManager {

    /**
     * 用主题的 selectableItemBackground 作前景，原背景保持不变
     */
    public static void addRipple(View view) {
        if (view == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        view.setForeground(a.getDrawable(0));
        // A TypedArray must be recycled once its value has been read.
        a.recycle();
        // Clickable, so the view enters the pressed state that the drawable reacts to.
        view.setClickable(true);
    }
}
