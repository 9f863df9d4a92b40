/*
 * Looks up child views of one root view by id and sets text, clicks, backgrounds, images and
 * visibility on them. Each setter returns mOwner, so calls can be chained on the owner type T.
 * Lookups in the holder's own root are cached in a SparseArray.
 */
package com.base.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.view.IViewHolderWrap;
import com.library.util.glide.ImageLoader;

/**
 * 缓存根布局中查到的控件并给它们赋值，每个 setter 返回 owner
 */
public class BaseDialogViewHodler<T> implements IViewHolderWrap<T> {
    protected Context mContext;
    protected View mRootView;
    /**
     * Returned by each setter; it is null when the constructor is given null and the field is not
     * reassigned.
     */
    protected T mOwner;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseDialogViewHodler(Context context, View rootView, T owner) {
        mContext = context;
        mRootView = rootView;
        mOwner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewById(View rootView, int id) {
        // Other roots are searched directly each time and never enter the cache, because the cache
        // is keyed by id only, not by root.
        if (rootView != mRootView) {
            return (V) rootView.findViewById(id);
        }
        View view = mViews.get(id);
        // A missing id is stored as null and so is looked up again on the next call; a view that
        // was found is kept for the life of this holder.
        if (view == null) {
            view = rootView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    private <V extends View> V find(int id) {
        return findViewById(mRootView, id);
    }

    @Override
    public T setText(int viewId, int stringId) {
        ((TextView) find(viewId)).setText(stringId);
        // stringId is a string resource id, not a number to display.
        return mOwner;
    }

    @Override
    public T setText(int viewId, String text) {
        ((TextView) find(viewId)).setText(text);
        return mOwner;
    }

    @Override
    public T setOnClickListener(int viewId, View.OnClickListener listener) {
        find(viewId).setOnClickListener(listener);
        return mOwner;
    }

    @Override
    public T setBackground(int viewId, int resId) {
        find(viewId).setBackgroundResource(resId);
        return mOwner;
    }

    @Override
    public T setBackground(int viewId, Drawable drawable) {
        find(viewId).setBackground(drawable);
        return mOwner;
    }

    @Override
    public T setImageResource(int viewId, int imgResId) {
        ((ImageView) find(viewId)).setImageResource(imgResId);
        return mOwner;
    }

    @Override
    public T setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) find(viewId)).setImageBitmap(bitmap);
        return mOwner;
    }

    @Override
    public T setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) find(viewId)).setImageDrawable(drawable);
        return mOwner;
    }

    @Override
    public T setImageWithUrl(int viewId, String url) {
        ImageLoader.loadImage((ImageView) find(viewId), url);
        return mOwner;
    }

    @Override
    public T setViewVisible(int viewId, int visibility) {
        find(viewId).setVisibility(visibility);
        return mOwner;
    }
}
