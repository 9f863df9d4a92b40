/*
 * Tab fragment that lists the teacher's classes as cards from ClassListAdapter. Loading starts as
 * soon as the views are set up in setViewsValue, not in the lazy-load hook. Event-bus commands are
 * handled by the base class first.
 */
package com.zalsafen.ydsteacher.ui.classes;

import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseRecyclerViewFragment;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.classes.adapter.ClassListAdapter;
import com.zalsafen.ydsteacher.ui.classes.presenter.ClassesPresenter;

/**
 * 班级列表
 */
@Presenter(ClassesPresenter.class)
public class ClassesFragment extends BaseRecyclerViewFragment {

    @Override
    public void init() {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_main_classes;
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
        switch (v.getId()) {
        }
    }

    @Override
    public void setViewsValue() {
        // The empty state uses item_empty with the no-classes text placed in its title view.
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.item_empty).setText(R.id.item_title_tv, R.string.list_empty_class);
        setAdapter();
        // All classes arrive in one load, so paging is off.
        getRecyclerView().setLoadingMoreEnabled(false);
        // The refresh spinner is shown first, then the data request goes out.
        getRecyclerView().showRefresh();
        initData(false);
    }

    /**
     * Loading already happens in setViewsValue, so this hook does nothing.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new ClassListAdapter(getContext());
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // The base class handles the event before this fragment's own switch.
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                break;
        }
    }
}
