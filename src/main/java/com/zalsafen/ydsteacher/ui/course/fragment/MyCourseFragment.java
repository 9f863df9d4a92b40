/*
 * Shows the course list in a recycler fragment whose presenter, MyCourseFragmentPresenter, is
 * attached through the @Presenter annotation. setViewsValue switches off load-more, installs the
 * adapter and starts the first load. A login-success or course-title refresh event starts the same
 * load again.
 */
package com.zalsafen.ydsteacher.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseRecyclerViewFragment;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.course.adapter.MyClassCourseAdapter;
import com.zalsafen.ydsteacher.ui.course.contract.MyCourseFragmentContract;
import com.zalsafen.ydsteacher.ui.course.presenter.MyCourseFragmentPresenter;

/**
 * <我的课程>
 *
 */
@Presenter(MyCourseFragmentPresenter.class)
public class MyCourseFragment extends BaseRecyclerViewFragment<MyCourseResp, MyCourseFragmentContract.IMyCourseFragmentPresenter> implements
        MyCourseFragmentContract.IMyCourseFragmentView<MyCourseResp> {

    private ImageView iv_piano_travel;
    private View mHeaderView;

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_mycourse;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        // With load-more off, scrolling to the end requests no further pages.
        getRecyclerView().setLoadingMoreEnabled(false);
        setAdapter();
        initData(true);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates the adapter once and returns the same instance on later calls, so every caller
        // shares one adapter.
        if(mAdapter != null) {
            return mAdapter;
        }
        return mAdapter = new MyClassCourseAdapter(mContext);
    }

    @Override
    public int getRecyclerId() {
        return R.id.list_view;
    }

    @Override
    public void showError(String msg) {
        // Hides the loading dialog before showing the message, so a failed load does not leave the
        // dialog on screen.
        hideLoadingDialog();
        ToastUtil.showShort(msg);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // reload the course list on these event commands
        switch (events.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_REFRESH_COURSE_TITLE:
                initData(true);
                break;
        }
    }
}
