/*
 * Requests the current user's info from the login-exit info endpoint and returns it to the
 * IMyFragmentContract view. A loading dialog is shown before the post and hidden in whichever
 * callback runs.
 */
package com.zalsafen.ydsteacher.ui.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.ui.my.logic.IMyFragmentContract;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.HashMap;

/**
 * <p>描述：获取角色信息</p>
 */
public class GetUserInfosPresenter extends AbsBasePresenter<IMyFragmentContract.IView> implements IMyFragmentContract.IPresenter{

    @Override
    public void getMyInfo() {
        // The map stays empty, so the post sends no form fields.
        HashMap<String, Object> map = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("login-exit/info", map, new HttpCallback<UserInfosResp>() {
            @Override
            public void onError(int errorCode, Throwable throwable) {
                // Both the toast and hiding the dialog depend on a non-null throwable, so an error
                // without one leaves the loading dialog on screen.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(UserInfosResp resp) {
                if (getView() != null) {
                    // The view receives the response before the dialog is hidden.
                    getView().getMyInfoCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
