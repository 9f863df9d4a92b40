/*
 * Base for presenters that send form requests: the overloads without what use 0 or first show the
 * view's loading dialog, then hand off to the subclass's request(req, what), which can send
 * through CommModel to HttpLoader.postWithForm.
 */
package com.base.ui.presenter;

import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

/**
 * 通用请求 presenter：子类实现 request(req, what)，经 mCommModel 发表单请求
 */
public abstract class Abs<V extends CommView> extends AbsBasePresenter<V> {
    protected CommModel mCommModel = new CommModel();

    public void request(BaseReq req) {
        request(req, 0);
    }

    public void request(BaseReq req, int what, boolean showLoading) {
        // The dialog is shown only while a view is attached; closing it is left to the view.
        if (showLoading && getView() != null) {
            getView().showLoadingDialog();
        }
        request(req, what);
    }

    public abstract void request(BaseReq req, int what);

    /**
     * 表单请求
     */
    public static class CommModel {
        public <T> void doHttpRequest(BaseReq req, HttpCallback<T> callback) {
            HttpLoader.getInstance().postWithForm(req, callback);
        }
    }
}
