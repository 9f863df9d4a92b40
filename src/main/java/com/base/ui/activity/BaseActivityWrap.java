/*
 * Base activity that copies the launching intent's extras into mBundle, runs the parent's
 * creation, and then calls the subclass hooks initView and initData in that order. It fills the
 * CommView callbacks with empty defaults, so subclasses override only what they need. Errors
 * reported through showError become a toast.
 */
package com.base.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.base.ui.presenter.CommView;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IViewHolderWrap;
import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.util.List;

/**
 * 包装基类：创建后依次调用 initView 与 initData
 */
public abstract class BaseActivityWrap<B extends BaseBean, P extends IBaseMvpPresenter> extends BaseActivity<P> implements CommView<B,P>
{
    public boolean isNeedShowToolbar;
    public Bundle mBundle = new Bundle();




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // isUseWrap is set before super.onCreate, so the parent already sees it during its own
        // creation.
        isUseWrap = true;
        try
        {
            // getExtras returns null when the intent has no extras, so that null is replaced with
            // an empty Bundle.
            mBundle = getIntent().getExtras();
            if (mBundle == null)
            {
                mBundle = new Bundle();
            }
        }
        catch (Exception e)
        {
            // Any failure while reading extras also falls back to an empty Bundle, so mBundle is
            // non-null before the hooks run.
            mBundle = new Bundle();
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // initView runs before initData, and both run after super.onCreate and after mBundle is
        // filled, so data loading can use the views and the extras.
        initView();
        initData();
    }


    public IViewHolderWrap title(String title)
    {
        // Returns whatever initBaseNavigation builds from the navigation view for this activity
        // and the given title.
        return setupNavigationView().initBaseNavigation(this, title);
    }

    @Override
    public void showError(int code, String message, int what)
    {
        // Only the message is shown; code and what are ignored.
        Tools.showToast(message);
    }

    @Override
    public abstract int getContentViewRsId();

    @Override
    public void init()
    {
    }

    @Override
    public abstract void initView();

    public abstract void initData();

    @Override
    public void initListener()
    {

    }

    @Override
    public void setViewsValue()
    {

    }

    @Override
    public void optResp(B data, int what)
    {

    }

    @Override
    public void optResp(List<B> list, int what)
    {

    }

    @Override
    public void onClickDispatch(View v)
    {

    }

}
