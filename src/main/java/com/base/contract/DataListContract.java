/*
 * Defines the paged-list pair: the presenter's loadData, refreshData and loadMoreData start
 * requests, and the view's onLoadListSuccess and onLoadListError report each result with the
 * isLoadMore flag, which tells the view whether to replace or append.
 */
package com.base.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import java.util.List;

/**
 * 分页列表的 view / presenter 协议：presenter 管页码，view 管列表与刷新状态
 */
public interface DataListContract {

    interface IDataListView<B> extends IBaseMvpView {
        /** 追加一页数据 */
        void addData(List<B> list);

        /** 追加一条数据 */
        void addData(B data);

        /** 一次请求成功：刷新时替换，加载更多时追加 */
        void onLoadListSuccess(boolean isLoadMore, List<B> list);

        /** 一次请求失败 */
        void onLoadListError(boolean isLoadMore, Throwable e);

        /** 刷新或加载结束后回调 */
        void onRefreshComplete();

        void showEmptyView();
    }

    /**
     * Typed on the raw IDataListView, so a presenter does not know the item type B and lists reach
     * the view unchecked.
     */
    interface Presenter extends IBaseMvpPresenter<IDataListView> {
        /** 按当前页码请求；isLoadMore 为 false 时是第一页 */
        void loadData(boolean isLoadMore);

        /** 回到第一页并请求 */
        void refreshData();

        /** 请求下一页 */
        void loadMoreData();
    }
}
