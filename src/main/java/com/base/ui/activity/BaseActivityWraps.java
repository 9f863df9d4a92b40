/*
 * Activity base that hosts a single fragment: it supplies a container layout, and initView puts
 * the subclass's fragment into it before handing off to initViews.
 */
package com.base.ui.activity;

import android.support.v4.app.Fragment;

import com.base.R;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.common.http.bean.BaseBean;

/**
 * 自定的是碎片的容器布局
 */
public abstract class BaseActivityWraps<B extends BaseBean, T extends Fragment, P extends IBaseMvpPresenter> extends BaseActivityWrap<B, P>
{


    @Override
    public int getContentViewRsId()
    {
        return R.layout.activity_base_container_layout;
    }

    @Override
    public void initView()
    {
        // replace swaps out any fragment already in common_container_layout; initViews runs after
        // the transaction is committed.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container_layout,initFragments()).commit();
        initViews();
    }

    public abstract T initFragments();

    public abstract void initViews();


}
