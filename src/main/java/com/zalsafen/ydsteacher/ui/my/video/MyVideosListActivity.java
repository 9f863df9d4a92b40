/*
 * Shows the user's videos in a recycler list whose presenter is named in the Presenter annotation.
 * setViewsValue creates the adapter, requests the first load, shows the refresh indicator and
 * turns load-more off. The presenter then reports back through getVideoListSuccess or showError.
 * Each result decides how many grid columns to use and whether load-more stays enabled, and any
 * playing video is released when the screen is destroyed.
 */
package com.zalsafen.ydsteacher.ui.my.video;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseReq;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;
import com.zalsafen.ydsteacher.ui.course.adapter.MyVideosAdapter;
import com.zalsafen.ydsteacher.ui.course.contract.MyVideoFragmentContract;
import com.zalsafen.ydsteacher.ui.course.presenter.MyVideoFragmentPresenter;
import com.zalsafen.ydsteacher.widget.rvlayoutmanager.IndexOutGridLayoutManager;

import java.util.List;

/**
 *         描述：我的视频列表页面
 */
@Presenter(value = {MyVideoFragmentPresenter.class})
public class MyVideosListActivity extends BaseRecyclerViewActivity<MyVideoResp, MyVideoFragmentContract.IMyVideoFragmentPresenter>
        implements MyVideoFragmentContract.IMyVideoFragmentView<MyVideoResp> {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is created once and cached in mAdapter, so repeated calls share one
        // instance.
        if (mAdapter != null) {
            return mAdapter;
        }
        return mAdapter = new MyVideosAdapter(mContext,-1);
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void onClickDispatch(View v) {
        // Only the back button is handled; every other click is ignored.
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void init() {
        // The navigation title comes from the my_video string resource.
        setupNavigationView().initBaseNavigation(this, R.string.my_video);
    }

    @Override
    public BaseReq req(int pageIndex) {
        return null;
    }

    @Override
    public void setViewsValue() {
        setupAdapter();
        initData(false);
        getRecyclerView().showRefresh();
        // Load-more is turned off here until the first page arrives.
        getRecyclerView().setLoadingMoreEnabled(false);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_videos_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos stops any video still playing in the list items; here it runs after the
        // base class teardown.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
        // The dialog is hidden after the toast, so a failed load does not leave it on screen.
        hideLoadingDialog();
    }

    @Override
    public void getVideoListSuccess(List<MyVideoResp> myVideoResps) {
        // A new layout manager is built on every result and replaces the previous one.
        IndexOutGridLayoutManager indexOutGridLayoutManager;
        // Two columns are used whenever this page has items or the adapter already holds earlier
        // ones, and only a list that is empty overall gets one column. For example, an empty first
        // page gives one column, while an empty page after 20 loaded items keeps two.
        if (myVideoResps != null && myVideoResps.size() != 0) {
            indexOutGridLayoutManager = new IndexOutGridLayoutManager(mContext, 2);
        } else {
            if (mAdapter != null && mAdapter.getDataListSize() > 0) {
                indexOutGridLayoutManager = new IndexOutGridLayoutManager(mContext, 2);

            } else {
                indexOutGridLayoutManager = new IndexOutGridLayoutManager(mContext, 1);
            }
        }
        // Load-more stays on after a non-empty page and is switched off once a page comes back empty.
        getRecyclerView().setLayoutManager(indexOutGridLayoutManager);
        getRecyclerView().setLoadingMoreEnabled(myVideoResps != null && myVideoResps.size() > 0);
    }
}
