/*
 * Backs a ListView with an append-only list, inflating each row from getConvertViewRsId and
 * binding it through the AbsViewHolder that createViewHoler returns, which is kept on the row as
 * its tag.
 */
package com.base.ui.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.base.ui.adapter.recycler.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter 基类，条目与 RecyclerView 共用 AbsViewHolder
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    public Context mContext;
    public List<T> mDataList = new ArrayList<>();

    public BaseListViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getConvertViewRsId(int viewType);

    public abstract AbsViewHolder createViewHoler(View itemView, int viewType);

    public void addData(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        // Refreshes even when the list is null; existing items are not cleared here.
        notifyDataSetChanged();
    }

    public int getDataListSize() {
        return mDataList.size();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder<T> holder;
        if (convertView == null) {
            // The type comes from BaseAdapter's getItemViewType, which is 0 unless overridden; a
            // subclass with more types also has to override getViewTypeCount so recycled rows
            // match their type.
            int type = getItemViewType(position);
            convertView = LayoutInflater.from(mContext).inflate(getConvertViewRsId(type), parent, false);
            holder = createViewHoler(convertView, type);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag, so bindView's lookups are not
            // repeated.
            holder = (AbsViewHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
