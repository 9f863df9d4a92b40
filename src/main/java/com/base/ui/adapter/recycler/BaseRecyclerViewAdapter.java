/*
 * Holds the item list for a RecyclerView and swaps it for a single empty-view row when the
 * EmptyAdapterView says so for position 0. Two flags steer the data. mIsFirst, set by setFirst,
 * makes the next list addData clear the old data first. mIsInitData, set by any addData or by
 * setInitData, records that data has loaded. The adapter is also the IAdapterViewSetting from
 * which the empty view reads its parent, context and list size.
 */
package com.base.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ui.adapter.AdapterViewWrap;
import com.base.ui.adapter.IAdapterCallback;
import com.base.ui.adapter.IAdapterContract;
import com.base.ui.adapter.view.EmptyAdapterView;
import com.base.ui.view.IBaseViewHolder;
import com.common.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter 基类：子类给出条目布局并创建 AbsViewHolder；数据为空时可显示空数据 view
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsViewHolder<T>> implements AdapterViewWrap.IAdapterViewSetting {
    public Context mContext;
    public List<T> mDataList = new ArrayList<>();
    public IAdapterCallback mIAdapterCallback;
    protected OnItemClickListener onItemClickListener;
    private RecyclerView mRecyclerView;
    private EmptyAdapterView mEmptyView;
    //是否已经加载过数据，空数据 view 只在加载之后显示
    private boolean mIsInitData;
    //为 true 时下一次 addData 替换原数据
    private boolean mIsFirst;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> dataList) {
        mContext = context;
        if (dataList != null) {
            // The given list is used as is, not copied, so later addData and clearData calls
            // change the caller's list.
            mDataList = dataList;
        }
    }

    public abstract int getConvertViewRsId(int viewType);

    public abstract AbsViewHolder createViewHoler(View itemView, int viewType);

    public BaseRecyclerViewAdapter<T> setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public IBaseViewHolder setEmptyViewResId(int resId) {
        mEmptyView = new EmptyAdapterView();
        // Each call replaces any earlier empty view; this adapter becomes its setting before its
        // layout id is set.
        mEmptyView.setSetting(this);
        return mEmptyView.setViewResId(resId);
    }

    public BaseRecyclerViewAdapter<T> itemClicks(IAdapterCallback callback) {
        mIAdapterCallback = callback;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setFirst(boolean first) {
        mIsFirst = first;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getDataListSize() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public void addData(List<T> list) {
        // The replace flag is consumed once. After setFirst(true), addData([a, b]) turns [x, y, z]
        // into [a, b] and clears the flag, so the next call appends. A null list with the flag set
        // still empties the data.
        if (mIsFirst) {
            mIsFirst = false;
            mDataList.clear();
        }
        mIsInitData = true;
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        // The single-item form ignores the replace flag, so a pending setFirst(true) still applies
        // to the next list addData.
        mIsInitData = true;
        mDataList.add(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /** 标记已加载，空数据时显示空数据 view */
    public void setInitData(boolean initData) {
        mIsInitData = initData;
        notifyDataSetChanged();
    }

    @Override
    public boolean isInitData() {
        return mIsInitData;
    }

    @Override
    public View getParentView() {
        return mRecyclerView;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private boolean isShowEmpty() {
        return isShowEmptyView(0);
    }

    /** position 处是否显示空数据 view */
    public boolean isShowEmptyView(int position) {
        return mEmptyView != null && mEmptyView.isShowView(position);
    }

    /** position 处是否显示加载中 view；加载状态由列表的刷新头显示，adapter 不另加条目 */
    public boolean isShowLoadingView(int position) {
        return false;
    }

    @Override
    public int getItemCount() {
        // While the empty view shows, the list has exactly one row, whatever the data size.
        return isShowEmpty() ? 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share VIEW_TYPE0 when data shows, so a subclass that needs several layouts
        // has to override this.
        return isShowEmpty() ? IAdapterContract.VIEW_TYPE_EMPTY : IAdapterContract.VIEW_TYPE0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AbsViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IAdapterContract.VIEW_TYPE_EMPTY && isShowEmpty()) {
            View view = mEmptyView.getView();
            // The empty view is one reused instance, so it is detached from any previous parent
            // before a new holder wraps it; a view can have only one parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Width is forced to fill the list, while height is kept from the inflated layout
            // params, which therefore must exist.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height));
            return new AbsViewHolder<T>(view) {
                @Override
                public void bindView() {
                }

                @Override
                public void bindData(T data, int position, Object... payloads) {
                }
            };
        }
        View itemView = LayoutInflater.from(mContext).inflate(getConvertViewRsId(viewType), parent, false);
        return createViewHoler(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder<T> holder, int position) {
        // The empty-view holder gets no data; list rows get bindData without payloads.
        if (!isShowEmpty()) {
            holder.bindData(mDataList.get(position), position);
        }
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void click(BaseBean data, int position);

        /**
         * A default no-op, so implementers need only the BaseBean form.
         */
        default void click(String text, int position) {
        }
    }
}
