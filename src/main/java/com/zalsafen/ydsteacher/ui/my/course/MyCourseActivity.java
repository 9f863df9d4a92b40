/*
 * Lists the user's courses in a recycler screen driven by the attached presenter and the adapter
 * below, with paging turned off. setViewsValue does all the setup in order: it binds the adapter
 * to the recycler with an empty-state layout, picks the title from the cached user type, disables
 * load-more and then starts the first load. Errors close the loading dialog and show the message
 * as a short toast.
 */
package com.zalsafen.ydsteacher.ui.my.course;

import android.view.View;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.LocalSaveServHelper;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.course.contract.MyCourseFragmentContract;
import com.zalsafen.ydsteacher.ui.my.course.adapter.MMyCourseAdapter;
import com.zalsafen.ydsteacher.ui.my.course.logic.MMyCoursePresenter;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

@Presenter(MMyCoursePresenter.class)
public class MyCourseActivity extends BaseRecyclerViewActivity<MyCourseResp, MyCourseFragmentContract.IMyCourseFragmentPresenter>
        implements MyCourseFragmentContract.IMyCourseFragmentView<MyCourseResp> {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void setViewsValue() {
        getAdapter().setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.list_layout_empty);
        UserInfosResp mResp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        // A cached user of type 2 gets the class-task title; any other type, or no cached info,
        // gets the video-task title.
        if (mResp != null && 2 == mResp.type) {
            setupNavigationView().initBaseNavigation(this, R.string.my_task_class);
        } else {
            setupNavigationView().initBaseNavigation(this, R.string.my_task_video);
        }
        //无加载更多
        getRecyclerView().setLoadingMoreEnabled(false);
        // setupAdapter runs before initData(true) starts the first load.
        setupAdapter();
        initData(true);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is created on the first call and reused, so setViewsValue and the base class
        // work on the same instance.
        if (mAdapter == null)
            mAdapter = new MMyCourseAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void showError(String message) {
        hideLoadingDialog();
        ToastUtil.showShort(message);
    }
}
