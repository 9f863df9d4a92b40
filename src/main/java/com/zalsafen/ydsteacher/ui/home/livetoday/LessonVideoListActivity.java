/*
 * Shows a list of lesson videos titled by the text passed in the launch intent. init reads the
 * title, which then serves the navigation bar and the adapter. setViewsValue starts a single load
 * with pull-to-refresh and load-more turned off.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday;

import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.LessonVideoResp;
import com.zalsafen.ydsteacher.ui.home.livetoday.adapter.LessonVideoListAdapter;
import com.zalsafen.ydsteacher.ui.home.livetoday.logic.ILessonVideoListContract;
import com.zalsafen.ydsteacher.ui.home.livetoday.logic.LessonVideoListPresenter;

@Presenter(value = {LessonVideoListPresenter.class})
public class LessonVideoListActivity extends BaseRecyclerViewActivity<LessonVideoResp, ILessonVideoListContract.IHomeLessonPresenter> implements ILessonVideoListContract.IHomeLessonView<LessonVideoResp> {


    private String title;
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            // The adapter keeps the title held when it is first created, so init must already have
            // read it; a later change to title does not reach the adapter.
            mAdapter = new LessonVideoListAdapter(mContext, title);
        }
        return mAdapter;
    }

    @Override
    public void initView() {

    }


    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, title);
        setupAdapter();
        // Both gestures are off, so the list is fetched by initData(false) below and the user
        // cannot reload it by pulling or scrolling.
        getRecyclerView().setPullRefreshEnabled(false);
        getRecyclerView().setLoadingMoreEnabled(false);
        initData(false);
        getRecyclerView().showRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("key_string");
    }


}
