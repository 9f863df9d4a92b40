/*
 * Implements the login presenter by posting form maps to two endpoints through the shared
 * HttpLoader and passing results to the attached view. Each callback checks getView() for null
 * first, because the view may be detached before the response arrives. Errors reach the user as a
 * toast only when a throwable is present.
 */
package com.zalsafen.ydsteacher.ui.login.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends AbsBasePresenter<ILoginContract.IView> implements ILoginContract.IPresenter {


    /**
     * Posts the phone and type to the SMS endpoint. On success the view gets only a signal that
     * the code was sent, with no response data.
     */
    @Override
    public void getVerifyCode(String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        HttpLoader.getInstance().post("login-exit/send-sms", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean resp) {
                if (getView() != null)
                    getView().getVerifyCodeCallback();
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }
        });
    }

    @Override
    public void loginPhone(String phone, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The verification code is sent under the "password" key to the login-by-password
        // endpoint.
        map.put("password", verifyCode);
        HttpLoader.getInstance().post("login-exit/login-by-password", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean resp) {

                // The parsed LoginBean is passed on unchanged, so any null check on resp is left
                // to the view.
                if (getView() != null)
                    getView().loginPhoneCallback(resp);
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }
        });
    }
}
