/*
 * Sets text, images, backgrounds, listeners and visibility on views found by id under a root view;
 * each setter returns T, so an implementation passes its own type to chain calls.
 */
package com.base.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 按 id 给根布局里的控件赋值，返回 T 以便链式调用
 */
public interface IViewHolderWrap<T> {
    <V extends View> V findViewById(View rootView, int id);

    T setText(int viewId, int stringId);

    T setText(int viewId, String text);

    T setOnClickListener(int viewId, View.OnClickListener listener);

    T setBackground(int viewId, int resId);

    T setBackground(int viewId, Drawable drawable);

    T setImageResource(int viewId, int imgResId);

    T setImageBitmap(int viewId, Bitmap bitmap);

    T setImageDrawable(int viewId, Drawable drawable);

    T setImageWithUrl(int viewId, String url);

    /**
     * Takes a View visibility constant such as View.VISIBLE.
     */
    T setViewVisible(int viewId, int visibility);
}
