/*
 * Hosts the home screen: a pull-to-refresh layout around a banner, a live-teacher section and a
 * live-today section, all filled by a single presenter call. setViewsValue starts the first load
 * and each pull-down starts another. The presenter answers through loadTopDataCallback, which
 * gives one part of the response to each section, or through showToast when the load fails. The
 * isRefresh flag joins these paths, so the refresh spinner is stopped only after a load the user
 * started by pulling.
 */
package com.zalsafen.ydsteacher.ui.home.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.base.ui.fragment.BaseFragment;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.HomeTopInfoResp;
import com.zalsafen.ydsteacher.ui.home.main.logic.HomePresenter;
import com.zalsafen.ydsteacher.ui.home.main.logic.IHomeContract;
import com.zalsafen.ydsteacher.ui.home.main.view.HomeBannerView;
import com.zalsafen.ydsteacher.ui.home.main.view.HomeLiveTeacherView;
import com.zalsafen.ydsteacher.ui.home.main.view.HomeLiveTodayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DynamicTimeFormat;
import com.vise.log.Logger;

import java.util.Date;
import java.util.Random;

@Presenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<IHomeContract.IHomePresenter>
        implements IHomeContract.IHomeView {

    private SmartRefreshLayout mSmartRefreshLayout;
    private HomeBannerView mHomeBannerView;
    private HomeLiveTeacherView mHomeLiveTeacherView;
    private HomeLiveTodayView mHomeLiveTodayView;
    public RefreshHeader mRefreshHeader;
    public RefreshFooter mRefreshFooter;
    /**
     * Set only by onRefresh and cleared only by finishRefresh, so the initial load never calls
     * finishRefresh on the layout.
     */
    public boolean isRefresh = false;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smarts);
        mHomeBannerView = (HomeBannerView) findViewById(R.id.home_banner_view);
        mHomeLiveTeacherView = (HomeLiveTeacherView) findViewById(R.id.home_live_teacher_view);
        mHomeLiveTodayView = (HomeLiveTodayView) findViewById(R.id.home_live_today_view);
        // If the layout id is absent, all refresh setup is skipped: pull-to-refresh is off, but
        // the sections still load.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Only logged; load-more is disabled at the end of initView, so this path
                    // loads nothing.
                    Logger.e(TAG, "#加载更多命中#");
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    Logger.e(TAG, "#下拉刷新命中#");
                    isRefresh = true;
                    optDatas();
                }
            });

            DefaultRefreshHeaderCreator defaultRefreshHeaderCreator = new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    // The header's last-update time is set a random offset below 604800000 ms
                    // before now and shown through the format "更新于 %s" ("updated at %s").
                    int time = new Random().nextInt(604800000);
                    return new ClassicsHeader(context).
                            setLastUpdateTime(new Date(System.currentTimeMillis() - time)).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                }
            };
            // The creators are called once, right here, and their results are set on this layout.
            mRefreshHeader = defaultRefreshHeaderCreator.createRefreshHeader(mContext, mSmartRefreshLayout);
            mSmartRefreshLayout.setRefreshHeader(mRefreshHeader);

            DefaultRefreshFooterCreator defaultRefreshFooterCreator = new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    return new ClassicsFooter(context).setDrawableSize(20);
                }
            };
            mRefreshFooter = defaultRefreshFooterCreator.createRefreshFooter(mContext, mSmartRefreshLayout);
            mSmartRefreshLayout.setRefreshFooter(mRefreshFooter);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        optDatas();
    }

    @Override
    public void initListener() {

    }



    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is the only section with a destroy hook; it is called after the base class's
        // onDestroy.
        mHomeBannerView.onDestroy();

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void showToast(String msg, boolean isError) {
        super.showToast(msg, isError);
        // Errors reach the fragment as toasts, so ending the refresh here stops a failed pull from
        // spinning forever.
        finishRefresh();
    }

    @Override
    public void loadTopDataCallback(HomeTopInfoResp resp) {
        // banner, famous_teacher and follow_me feed the banner, live-teacher and live-today views,
        // in that order.
        mHomeBannerView.bindData(resp.getBanner());
        mHomeLiveTeacherView.bindData(resp.getFamous_teacher());
        mHomeLiveTodayView.bindData(resp.getFollow_me());
        finishRefresh();

    }

    private void finishRefresh() {
        if (isRefresh) {
            if (mSmartRefreshLayout != null) {
                // The flag is cleared before the call, so a later callback for the same load does
                // nothing.
                isRefresh = false;
                mSmartRefreshLayout.finishRefresh();
            }
        }
    }

    private void optDatas() {
        // With no presenter no load happens, and a pull started then keeps isRefresh true until
        // some later callback arrives.
        if (getPresenter() != null) {
            getPresenter().loadTopData();
        }
    }
}
