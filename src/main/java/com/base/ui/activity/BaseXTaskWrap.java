/*
 * Turns a fragment layout into a paged list. initViews finds the first SmartRefreshLayout and
 * IRecyclerView in the view tree, hooks refresh and load-more to doOnRefresh and doOnLoadMore, and
 * installs the adapter from createAdapt. Those two methods set mCurrentPage and call initData, and
 * the subclass answers through optResp or showError. optResp replaces the list on page 1 and
 * appends later pages; an empty page or an error steps mCurrentPage back, so the same page is
 * requested again.
 */
package com.base.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.base.R;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseFragmentWrap;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import ss.com.reslib.widget.IRecyclerView;

/**
 * 下拉刷新、上拉加载的列表 fragment：布局中的 SmartRefreshLayout 与 IRecyclerView 由基类查找，
 * 子类在 initData 中按 mCurrentPage 请求，结果回到 optResp(list, page)
 */
public abstract class BaseXTaskWrap<B, P extends IBaseMvpPresenter> extends BaseFragmentWrap<B, P> {
    public SmartRefreshLayout mSmartRefreshLayout;
    public IRecyclerView mSwipeMenuRecyclerView;
    public BaseRecyclerViewAdapter<B> mCommAdpt;
    /** 当前页，从 1 开始 */
    public int mCurrentPage = 1;
    /** 是否正在下拉刷新 */
    public boolean isRefresh;
    /** 为 true 时关闭下拉刷新与上拉加载 */
    public boolean isProhibit;
    /** 列表区域（刷新布局） */
    public View mMainContentContainer;

    @Override
    public int getContentViewRsId() {
        return R.layout.base_xtask_layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViews() {
        // Views are found by type rather than by id, so a subclass layout with other ids still
        // works as long as it contains these views.
        mSmartRefreshLayout = findViewByType(mRootView, SmartRefreshLayout.class);
        mSwipeMenuRecyclerView = findViewByType(mRootView, IRecyclerView.class);
        mMainContentContainer = mSmartRefreshLayout;
        if (mSmartRefreshLayout != null) {
            // isProhibit is read only once, here, so it must be set before initViews runs.
            mSmartRefreshLayout.setEnableRefresh(!isProhibit);
            mSmartRefreshLayout.setEnableLoadMore(!isProhibit);
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    doOnRefresh();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    doOnLoadMore();
                }
            });
        }
        BaseRecyclerViewAdapter adapt = createAdapt();
        // The adapter is kept only when both it and the list exist; otherwise mCommAdpt stays null
        // and the data callbacks skip the adapter.
        if (adapt != null && mSwipeMenuRecyclerView != null) {
            mCommAdpt = adapt;
            trySetEmpty(adapt);
            mSwipeMenuRecyclerView.setAdapter(adapt);
        }
        // Runs after the adapter is installed, so subclass setup can use mCommAdpt.
        initViewII();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findViewByType(View view, Class<T> type) {
        // Depth-first search: the root is checked first, then children in index order; the first
        // match is returned, or null if there is none.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findViewByType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public abstract BaseRecyclerViewAdapter createAdapt();

    public abstract void initViewII();

    /** 列表上方留出默认间距 */
    public void showDefSpace() {
        // Only the top padding changes, to the px40 dimension.
        mRootView.setPadding(mRootView.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.px40),
                mRootView.getPaddingRight(), mRootView.getPaddingBottom());
    }

    /** 给 adapter 设置空数据 view */
    public void trySetEmpty(BaseRecyclerViewAdapter adapt) {
        if (adapt != null) {
            adapt.setRecyclerView(mSwipeMenuRecyclerView).setEmptyViewResId(R.layout.list_layout_empty);
        }
    }

    /** 结束加载，并在没有数据时显示空数据 view */
    public void tryShowEmptyLayout() {
        requestComplete();
        if (mCommAdpt != null) {
            mCommAdpt.setInitData(true);
        }
    }

    /** 回到第一页，并在没有数据时显示空数据 view */
    public void resetPageStatus(BaseRecyclerViewAdapter adapt) {
        mCurrentPage = 1;
        if (adapt != null) {
            adapt.setInitData(true);
        }
    }

    public void doOnRefresh() {
        isRefresh = true;
        mCurrentPage = 1;
        initData();
    }

    public void doOnLoadMore() {
        isRefresh = false;
        // Advances before the request: with page 2 shown, a load-more sets 3 and initData asks for
        // page 3.
        mCurrentPage++;
        initData();
    }

    /** 结束刷新与加载动画、隐藏加载框 */
    public void requestComplete() {
        isRefresh = false;
        hideLoadingDialog();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 第一页替换列表，之后的页追加；空页不算数，页码退回
     */
    @Override
    public void optResp(List<B> list, int page) {
        if (mCommAdpt != null) {
            // Page 1 or lower replaces the list and later pages append; setFirst must come before
            // addData for the replacement to happen.
            mCommAdpt.setFirst(mCurrentPage <= 1);
            mCommAdpt.addData(list);
        }
        // An empty later page rolls the counter back: an empty page 3 makes mCurrentPage 2, so the
        // next load-more asks for page 3 again.
        if ((list == null || list.isEmpty()) && mCurrentPage > 1) {
            mCurrentPage--;
        }
        requestComplete();
    }

    @Override
    public void optResp(B data, int what) {
        // A single-object result only ends the loading state; the list is not touched.
        requestComplete();
    }

    @Override
    public void showError(int code, String message, int what) {
        super.showError(code, message, what);
        error();
    }

    /** 请求失败：页码退回，显示空数据 view */
    public void error() {
        // The counter never drops below 1: a failed page 2 goes back to 1, and a failed page 1
        // stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        tryShowEmptyLayout();
    }
}
