/*
 * Lists one student's homework videos as a grid of tiles. init reads the student from the
 * launching intent, and setViewsValue then titles the screen, sets up a two-column grid, attaches
 * the adapter and empty view, and starts loading. The presenter asks for the student and class ids
 * through getUserId_2 and getClassId. It reports each page to getVideoListSuccess, which picks the
 * column count and turns paging on or off.
 */
package com.zalsafen.ydsteacher.ui.classes;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ClassUserTaskBean;
import com.zalsafen.ydsteacher.bean.resp.StudentBean;
import com.zalsafen.ydsteacher.ui.classes.adapter.ClassUserTaskListAdapter;
import com.zalsafen.ydsteacher.ui.classes.contract.IClassUserTaskListContract;
import com.zalsafen.ydsteacher.ui.classes.presenter.ClassUserTaskListPresenter;
import com.zalsafen.ydsteacher.widget.rvlayoutmanager.IndexOutGridLayoutManager;

import java.util.List;

/**
 * 学生作业列表
 */
@Presenter(ClassUserTaskListPresenter.class)
public class ClassUserTaskListActivity extends BaseRecyclerViewActivity implements IClassUserTaskListContract.IView {

    /**
     * Student from the intent. ClassUserListAdapter sets its class id before launching, so both
     * ids come from this one object.
     */
    private StudentBean mStudentBean = null;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new ClassUserTaskListAdapter(getApplicationContext());
    }

    @Override
    public void init() {
        if (null != getIntent() && null != getIntent().getExtras()) {
            mStudentBean = (StudentBean) getIntent().getExtras().getSerializable("cn/zalsafen/common/bean");
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_class_user_works;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public void setViewsValue() {
        setIsUseTheme(true);
        // With a nickname, the title is the nickname followed by "的作业". Without one, a fixed
        // fallback title is shown.
        if(!TextUtils.isEmpty(mStudentBean.getNickname())){
            setupNavigationView(false).initBaseNavigation(this, mStudentBean.getNickname() + "的作业");
        }else {
            setupNavigationView(false).initBaseNavigation(this, "作品列表");
        }
        // The grid layout manager is installed before the adapter is attached.
        initStaggeredGridRecyclerView();
        setupAdapter();
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.item_empty).setText(R.id.item_title_tv, R.string.list_empty_class_task);
        getRecyclerView().showRefresh();
        initData(false);
    }

    @Override
    public String getUserId_2() {
        // Both id getters return an empty string rather than null when no student is held.
        String id = "";
        if(null != mStudentBean){
            id = mStudentBean.getUser_id();
        }
        return id;
    }

    @Override
    public String getClassId() {
        String id = "";
        if(null != mStudentBean){
            id = mStudentBean.getClass_id();
        }
        return id;
    }

    @Override
    public void getVideoListSuccess(List<ClassUserTaskBean> myVideoList) {
        // Column choice per response. A non-empty page gives two columns. An empty page keeps two
        // columns while items are already shown, for example an empty third page after 20 items.
        // It drops to one column only when the list holds nothing at all, so the empty view sits
        // in a single full-width column.
        IndexOutGridLayoutManager layoutManager = null;
        if (null != myVideoList && myVideoList.size() != 0) {
            layoutManager = new IndexOutGridLayoutManager(mContext, 2);
        }else{
            if (mAdapter != null && mAdapter.getDataListSize() > 0) {
                layoutManager = new IndexOutGridLayoutManager(mContext, 2);
            } else {
                layoutManager = new IndexOutGridLayoutManager(mContext, 1);
            }
        }

        // A fresh layout manager replaces the current one on every response.
        getRecyclerView().setLayoutManager(layoutManager);
        // Load-more stays on after a non-empty page and is switched off once a page comes back empty.
        getRecyclerView().setLoadingMoreEnabled(myVideoList != null && myVideoList.size() > 0);
    }

    @Override
    public void addData(List myVideoList) {
        super.addData(myVideoList);
    }

    /**
     * 两列网格
     */
    private void initStaggeredGridRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        // The grid neither takes part in nested scrolling nor takes focus.
        mRecyclerView.setFocusable(false);

        // Span count 2 gives two tiles per row.
        IndexOutGridLayoutManager layoutManager = new IndexOutGridLayoutManager(mContext, 2);
        // Fixed size tells RecyclerView that adapter changes do not change its own dimensions, so
        // it can skip measuring itself again.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * 线性列表
     */
    private void initLinearRecyclerView() {
        // A single-column vertical alternative to the grid, with the same fixed-size setting.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(linearLayoutManager);
    }
}
