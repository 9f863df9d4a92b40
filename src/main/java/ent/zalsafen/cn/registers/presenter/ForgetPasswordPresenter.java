/*
 * Drives the forgot-password flow. getVerifyCode posts phone and type to send-sms, and
 * savePassword posts phone, code and the new password to forget-password. Both handlers skip work
 * once the view is gone and show the error message as a toast.
 */
package ent.zalsafen.cn.registers.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;
import ent.zalsafen.cn.registers.contract.IForgetPasswordContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends AbsBasePresenter<IForgetPasswordContract.IView> implements IForgetPasswordContract.IPresenter {

    @Override
    public void getVerifyCode(String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);

        HttpLoader.getInstance().post("login-exit/send-sms", params, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                // Either condition ends the handler quietly: a detached view cannot show a toast,
                // and a null Throwable has no message.
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(BaseBean data) {
                // Only the view check guards success, and the response body itself is not
                // inspected here.
                if (getView() == null) {
                    return;
                }
                getView().getVerifyCodeCallback();
            }
        });
    }

    @Override
    public void savePassword(String phone, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);

        // The reply is parsed as RegisterUserResp rather than BaseBean, so savePasswordCallback
        // receives the parsed object.
        HttpLoader.getInstance().post("login-exit/forget-password", params, new HttpCallback<RegisterUserResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(RegisterUserResp data) {
                if (getView() == null) {
                    return;
                }
                getView().savePasswordCallback(data);
            }
        });
    }
}
