/*
 * Keeps the page number for a paged list: refreshData resets it to 1, loadMoreData advances it,
 * both call the subclass's loadData, and its result goes back to the view through loadListsuccess
 * or loadListError.
 */
package com.base.ui.presenter;

import com.base.contract.DataListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 presenter：page 从 1 开始，加载更多失败或没有数据时退回
 */
public abstract class DataListPresenter<V extends DataListContract.IDataListView> extends AbsBasePresenter<DataListContract.IDataListView> implements DataListContract.Presenter {
    protected int page = 1;

    @SuppressWarnings("unchecked")
    @Override
    public V getView() {
        return (V) super.getView();
    }

    @Override
    public void refreshData() {
        page = 1;
        loadData(false);
    }

    @Override
    public void loadMoreData() {
        page++;
        loadData(true);
    }

    @SuppressWarnings("unchecked")
    public void loadListsuccess(boolean isLoadMore, List list) {
        // An empty load-more steps back, so the next pull asks for the same page again: page 3
        // returns nothing, page becomes 2, the next load-more asks for 3. page never drops below
        // 1.
        if (isLoadMore && (list == null || list.isEmpty()) && page > 1) {
            page--;
        }
        if (getView() != null) {
            // A null list reaches the view as an empty one.
            getView().onLoadListSuccess(isLoadMore, list == null ? new ArrayList() : list);
        }
    }

    public void loadListError(boolean isLoadMore, Throwable e) {
        // Same step back as an empty load-more.
        if (isLoadMore && page > 1) {
            page--;
        }
        if (getView() != null) {
            getView().onLoadListError(isLoadMore, e);
        }
    }
}
