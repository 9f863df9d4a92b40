/*
 * Connects an XRecyclerView to a DataListContract presenter: pull-to-refresh calls refreshData,
 * reaching the bottom calls loadMoreData, and the presenter's results come back through
 * onLoadListSuccess or onLoadListError. The adapter from getAdapter is stored in
 * onContentViewCreated but is attached to the list only when setupAdapter is called.
 */
package com.base.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.base.contract.DataListContract;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 分页列表 Activity：布局中 getRecyclerId 的 XRecyclerView 下拉刷新第一页、上拉加载下一页，
 * 页码由 presenter（DataListPresenter）管理，结果经 onLoadListSuccess / onLoadListError 回到这里
 */
public abstract class BaseRecyclerViewActivity<B, P extends DataListContract.Presenter> extends BaseActivity<P> implements DataListContract.IDataListView<B> {
    public XRecyclerView mRecyclerView;
    public BaseRecyclerViewAdapter<B> mAdapter;

    public abstract BaseRecyclerViewAdapter getAdapter();

    public abstract int getRecyclerId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onContentViewCreated() {
        mRecyclerView = findViewById(getRecyclerId());
        // The adapter is kept even on screens without a list, so addData and showEmptyView still
        // have one to work on.
        mAdapter = getAdapter();
        if (mRecyclerView == null) {
            //没有列表的界面（getRecyclerId 返回 0）
            return;
        }
        // 默认竖向列表；网格等由界面自己再设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both callbacks go through getPresenter(), so the subclass needs an @Presenter
        // annotation.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getPresenter().refreshData();
            }

            @Override
            public void onLoadMore() {
                getPresenter().loadMoreData();
            }
        });
    }

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** 把 adapter 设置给列表 */
    public void setupAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 从第一页重新加载
     *
     * @param showLoading 是否显示加载框
     */
    public void initData(boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        // refreshData goes back to the first page; the dialog shown here is hidden by either
        // result callback.
        getPresenter().refreshData();
    }

    @Override
    public void addData(List<B> list) {
        mAdapter.addData(list);
    }

    @Override
    public void addData(B data) {
        mAdapter.addData(data);
    }

    @Override
    public void onLoadListSuccess(boolean isLoadMore, List<B> list) {
        hideLoadingDialog();
        // A refresh (isLoadMore false) makes the adapter replace its data on this addData; a
        // load-more appends to it.
        mAdapter.setFirst(!isLoadMore);
        addData(list);
        // Both completions are called because this callback does not track which gesture started
        // the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        onRefreshComplete();
    }

    @Override
    public void onLoadListError(boolean isLoadMore, Throwable e) {
        hideLoadingDialog();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Existing rows stay; the adapter is marked as loaded, so its empty view can appear when
        // it holds no data.
        showEmptyView();
        onRefreshComplete();
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void showEmptyView() {
        mAdapter.setInitData(true);
    }
}
