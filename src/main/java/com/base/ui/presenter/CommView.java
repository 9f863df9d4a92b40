/*
 * Defines the callbacks a screen gets for its requests: one result, a result list, or an error,
 * each tagged with the what of its request.
 */
package com.base.ui.presenter;

import com.base.ui.view.IBaseMvpView;

import java.util.List;

/**
 * 通用请求界面：结果按请求标记 what 返回
 */
public interface CommView<B, P extends IBaseMvpPresenter> extends IBaseMvpView<P> {
    void optResp(B data, int what);

    void optResp(List<B> list, int what);

    void showError(int code, String message, int what);
}
