/*
 * Shop tab fragment built on the recycler-list fragment base. Its only visible action is to set
 * the navigation title; it returns a null adapter and a recycler id of 0, and it leaves the lazy
 * load and data hooks empty.
 */
package com.zalsafen.ydsteacher.ui.shop;

import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseRecyclerViewFragment;
import com.zalsafen.ydsteacher.R;

/**
 *         描述：商店
 */

public class ShopFragment extends BaseRecyclerViewFragment {

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_def;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // The title is the class's simple name, ShopFragment, not a string resource.
        setupNavigationView().initBaseNavigation(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    @Override
    public int getRecyclerId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void addData(Object data) {

    }
}
