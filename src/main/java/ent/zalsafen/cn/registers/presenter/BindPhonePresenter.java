/*
 * Sends the phone-binding requests through the shared HttpLoader and relays each outcome to the
 * attached view. Every method builds a fresh parameter map and posts it to its own path. On
 * success it calls the view callback of the same name, and on error it shows the exception message
 * as a toast. Each handler checks getView() first, so a reply that arrives after the view is
 * detached is dropped.
 */
package ent.zalsafen.cn.registers.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.zalsafen.cn.registers.contract.IBindPhoneContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机
 */
public class BindPhonePresenter extends AbsBasePresenter<IBindPhoneContract.IView> implements IBindPhoneContract.IPresenter {

    @Override
    public void getVerifyCode(String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);

        // The type value is forwarded as given, and the same send-sms path is used by the login
        // and forgot-password presenters.
        HttpLoader.getInstance().post("login-exit/send-sms", params, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                // An error without a Throwable shows nothing, since there is no message to
                // display.
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(BaseBean data) {
                // The response body is ignored, and success alone triggers the callback.
                if (getView() == null) {
                    return;
                }
                getView().getVerifyCodeCallback();
            }
        });
    }

    @Override
    public void bindPhoneNew(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);

        HttpLoader.getInstance().post("login-exit/bind-phone", params, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) {
                    return;
                }
                getView().bindPhoneNewCallback();
            }
        });
    }

    @Override
    public void bindPhoneOld(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);

        // Unlike bindPhoneNew, this posts to remind-phone, while both send the same phone and code
        // keys.
        HttpLoader.getInstance().post("login-exit/remind-phone", params, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) {
                    return;
                }
                getView().bindPhoneOldCallback();
            }
        });
    }
}
