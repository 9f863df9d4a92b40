/*
 * Shows the students of one class as a refreshable list topped by a header carrying the class
 * name. init reads the class object from the launching intent, and setViewsValue closes the screen
 * when none arrived. Otherwise setViewsValue attaches the header, the empty view and the adapter,
 * then starts the first load. The presenter reads the class id through getClassId.
 */
package com.zalsafen.ydsteacher.ui.classes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ClassBean;
import com.zalsafen.ydsteacher.ui.classes.adapter.ClassUserListAdapter;
import com.zalsafen.ydsteacher.ui.classes.contract.IClassUserListContract;
import com.zalsafen.ydsteacher.ui.classes.presenter.ClassUserListPresenter;

/**
 * 班级用户列表
 */
@Presenter(ClassUserListPresenter.class)
public class ClassUserListActivity extends BaseRecyclerViewActivity implements IClassUserListContract.IView {

    /**
     * Class handed over by the launcher. It stays null when the intent carries no extras, and
     * setViewsValue then finishes the screen.
     */
    private ClassBean mClassBean = null;

    private View mHeaderView;
    private TextView mClassTitleTv;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter keeps this class so that row taps can stamp its id on the student. The class
        // is only present here if init has already run.
        return new ClassUserListAdapter(getApplicationContext(), mClassBean);
    }

    @Override
    public void init() {
        if (null != getIntent() && null != getIntent().getExtras()) {
            // Reads the class under the same extras key that ClassUserTaskListActivity uses for
            // its student.
            mClassBean = (ClassBean) getIntent().getExtras().getSerializable("cn/zalsafen/common/bean");
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_classuser_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void initView() {
        // The header is inflated without a parent and only joins the list in setViewsValue.
        mHeaderView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_class_user_header_list, null);
        mClassTitleTv = mHeaderView.findViewById(R.id.header_title_tv);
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
        // With no class there is nothing to list, so the screen closes before any view setup or
        // loading.
        if (null == mClassBean) {
            finish();
            return;
        }
        setupNavigationView(false).initBaseNavigation(this, R.string.class_user_list_title);
        getRecyclerView().addHeaderView(mHeaderView);
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.item_empty).setText(R.id.item_title_tv, R.string.list_empty_class_student);
        setupAdapter();
        // All students of a class come in a single load, so paging is switched off.
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().showRefresh();
        initData(false);
        // The header title comes from the class in the intent, not from the loaded list, so it can
        // be filled right away.
        updateView();
    }

    private void updateView() {
        if (null == mClassBean) {
            return;
        }
        mClassTitleTv.setText(mClassBean.getClass_name());
    }

    @Override
    public String getClassId() {
        // Returns an empty string rather than null when no class is held.
        String id = "";
        if (null != mClassBean) {
            id = mClassBean.getClass_id();
        }
        return id;
    }
}
