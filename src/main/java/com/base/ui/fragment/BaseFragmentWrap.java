/*
 * Ties BaseFragment's hooks to the CommView result callbacks: initViews runs in the initView step
 * and initData in setViewsValue, after listeners are set, while both optResp overloads and
 * onClickDispatch are empty for subclasses to override.
 */
package com.base.ui.fragment;

import android.view.View;

import com.base.R;
import com.base.ui.presenter.CommView;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.library.util.piano.Tools;

import java.util.List;

/**
 * 包装基类：initView 时调用 initViews，然后 initData 请求数据；请求结果经 CommView 回调
 */
public abstract class BaseFragmentWrap<B, P extends IBaseMvpPresenter> extends BaseFragment<P> implements CommView<B, P> {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_base_container_layout;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void setViewsValue() {
        initData();
    }

    public abstract void initViews();

    public void initData() {
    }

    @Override
    public void optResp(B data, int what) {
    }

    @Override
    public void optResp(List<B> list, int what) {
    }

    @Override
    public void showError(int code, String message, int what) {
        // On error the loading dialog closes and only the message is shown; code and what are not
        // used here.
        hideLoadingDialog();
        Tools.showToast(message);
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
