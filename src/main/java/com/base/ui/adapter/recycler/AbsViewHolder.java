/*
 * Base row holder: bindView runs once per holder to find child views, bindData fills them for each
 * position, and the helpers look views up by id on every call.
 */
package com.base.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.util.glide.ImageLoader;

/**
 * RecyclerView 条目：构造时 bindView 查控件，bindData 填数据
 */
public abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder {
    public View mRootView;
    public Context mContext;

    public AbsViewHolder(View itemView) {
        super(itemView);
        mRootView = itemView;
        mContext = itemView.getContext();
        // bindView runs inside this constructor, before the subclass's own field initializers, so
        // a field that is assigned in bindView and also initialized in its declaration gets
        // overwritten.
        bindView();
    }

    public abstract void bindView();

    public abstract void bindData(T data, int position, Object... payloads);

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setViewVisible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public void setImageWithUrl(int viewId, String url) {
        ImageLoader.loadImage((ImageView) findViewById(viewId), url);
    }
}
