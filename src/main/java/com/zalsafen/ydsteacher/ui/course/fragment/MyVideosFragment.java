/*
 * Shows a paged grid of videos filtered by a task type and two flags read from fragment arguments;
 * the presenter is attached through @Presenter. The base data-list flow calls req for each page,
 * and this fragment fills the request from those flags and the inherited position.
 * getVideoListSuccess then picks the grid's column count and whether more pages can load. Sync,
 * login, logout and explicit refresh events restart the list through the recycler view's refresh.
 */
package com.zalsafen.ydsteacher.ui.course.fragment;

import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseRecyclerViewFragment;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseReq;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.req.MyVideoReq;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;
import com.zalsafen.ydsteacher.ui.course.adapter.MyVideosAdapter;
import com.zalsafen.ydsteacher.ui.course.contract.MyVideoFragmentContract;
import com.zalsafen.ydsteacher.ui.course.presenter.MyVideoFragmentPresenter;
import com.zalsafen.ydsteacher.widget.rvlayoutmanager.IndexOutGridLayoutManager;

import java.util.List;

@Presenter(MyVideoFragmentPresenter.class)
public class MyVideosFragment extends BaseRecyclerViewFragment<MyVideoResp, MyVideoFragmentContract.IMyVideoFragmentPresenter> implements
        MyVideoFragmentContract.IMyVideoFragmentView<MyVideoResp> {

    /**
     * Filters read from the arguments; they keep these defaults when no Bundle was supplied or a
     * key is missing.
     */
    public int taskType = -1;
    public boolean isStudent = false;
    public boolean isAudit = false;

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public int getContentViewRsId() {
        // Reads the arguments with the same defaults as the field initialisers, so a missing key
        // gives taskType -1 and both flags false.
        if(getArguments() != null) {
            taskType = getArguments().getInt("key_int", -1);
            isStudent = getArguments().getBoolean("key_boolean", false);
            isAudit = getArguments().getBoolean("key_boolean_ii", false);
        }
        return R.layout.fragment_my_videos;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setAdapter();
        initData(true);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if(mAdapter != null) {
            return mAdapter;
        }
        // taskType is passed to the adapter only when it is first created; a later change to the
        // field does not reach an adapter that already exists.
        return mAdapter = new MyVideosAdapter(mContext, taskType);
    }

    @Override
    public int getRecyclerId() {
        return R.id.list_view;
    }

    @Override
    public void showError(String msg) {
        // The message is shown first and the loading dialog hidden afterwards.
        ToastUtil.showShort(msg);
        hideLoadingDialog();
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // refresh the video list on these event commands
        switch (events.cmd) {
            case Keys.CMD_SYNC:
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.REFRESH_MY_VIDEOS_FRAGMENT_DATA:
            case Keys.KEY_CMD_EXIT_SUCCESS:
                // Uses the recycler view's own refresh instead of calling initData directly, as
                // MyCourseFragment does.
                getRecyclerView().refresh();
                break;
        }
    }

    @Override
    public BaseReq req(int mCurrentPage) {
        // Builds a request for the given page; type comes from the inherited position field, not
        // from taskType.
        MyVideoReq req = new MyVideoReq(mCurrentPage);
        req.isStudent = isStudent;
        req.isAudit = isAudit;
        req.type = position;
        return req;
    }

    @Override
    public void getVideoListSuccess(List<MyVideoResp> data) {
        // Uses two columns when the page has data or the adapter already holds items, and one
        // column only when both are empty. An empty first page therefore gives one column, while
        // an empty third page after earlier results keeps two.
        IndexOutGridLayoutManager mGridlayoutmanager = null;
        if(data == null || data.size() == 0) {
            if(mAdapter != null && mAdapter.getDataListSize() > 0) {
                mGridlayoutmanager = new IndexOutGridLayoutManager(getContext(), 2);
            } else {
                mGridlayoutmanager = new IndexOutGridLayoutManager(getContext(), 1);
            }
        } else {
            mGridlayoutmanager = new IndexOutGridLayoutManager(getContext(), 2);
        }
        // A new layout manager is installed on every result, including load-more pages.
        getRecyclerView().setLayoutManager(mGridlayoutmanager);
        // Load-more stays on after a non-empty page and is switched off once a page comes back empty.
        getRecyclerView().setLoadingMoreEnabled(data != null && data.size() > 0);
    }
}
