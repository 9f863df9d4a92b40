package com.base.ui.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView 条目：构造时 bindView 查控件，bindData 填数据
 */
public abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder {
    public View mRootView;

    public AbsViewHolder(View itemView) {
        super(itemView);
        mRootView = itemView;
        bindView();
    }

    public abstract void bindView();

    public abstract void bindData(T data, int position, Object... payloads);

    public void setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }
}
