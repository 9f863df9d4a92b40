/*
 * Shows a two-column grid of live items whose query depends on two launch extras: the title
 * chooses the presenter's data type, and the second extra gives its type id. init reads both
 * extras. setViewsValue passes them to the presenter before the adapter and the first load are set
 * up, so the first request already carries them.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.util.DeviceUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.LiveBean;
import com.zalsafen.ydsteacher.ui.home.livetoday.adapter.LiveTodayAdapter;
import com.zalsafen.ydsteacher.ui.home.livetoday.logic.ILiveToday;
import com.zalsafen.ydsteacher.ui.home.livetoday.logic.LiveTodayPresenter;
import com.zalsafen.ydsteacher.widget.recyclerview.GridSpaceItemDecoration;

@Presenter(value = {LiveTodayPresenter.class})
public class LiveTodayListActivity extends BaseRecyclerViewActivity<LiveBean, ILiveToday.IPresenter> {


    private String typeId;
    private String title;


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new LiveTodayAdapter(mContext, R.layout.item_home_live_list);
        }
        return mAdapter;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, title);
        // title must be non-null here. A title equal to the teach-line string resource gives data
        // type 1; any other title, including one that differs only in case, gives 2.
        if (title.equals(getResources().getString(R.string.my_live_setting_teach_line))) {
            getPresenter().setDataType(1);
        } else {
            getPresenter().setDataType(2);
        }
        getPresenter().setTypeId(typeId);
        setupAdapter();
        setRecyclerViewParams();
        initData(true);
        getRecyclerView().showRefresh();

        ((LiveTodayAdapter) getAdapter()).setListener(new LiveTodayAdapter.OnLiveTodayAdapterListener() {
            @Override
            public void setOnItemClickListener(LiveBean t) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_live_teacher_list;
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
        // A missing second extra becomes an empty string, so setTypeId never receives null from
        // here.
        typeId = getIntent().getStringExtra("key_string_ii") == null ? "" : getIntent().getStringExtra("key_string_ii");
    }

    /**
     * 设置参数
     */
    private void setRecyclerViewParams() {

        // Two columns, with 10dp padding, 15dp gaps across and 20dp gaps down; each dp value is
        // converted to pixels and truncated to an int.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        getRecyclerView().setLayoutManager(gridLayoutManager);

        // 每个条目之间的间隔
        int dimensionPixelSize = (int) DeviceUtils.dip2px(mContext, 10);
        int spaceHeight = (int) DeviceUtils.dip2px(mContext, 20);
        int spaceWidth = (int) DeviceUtils.dip2px(mContext, 15);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spaceWidth, spaceWidth, 0, spaceHeight).setPadding(dimensionPixelSize));

    }


}
