/*
 * Handles sign-in: requesting an SMS code, registering by SMS code, password login and WeChat
 * login, each posted through HttpLoader. The first three skip everything when the view is
 * detached, toast the error message, or pass the parsed result to the matching view callback.
 * WeChat login works apart from the view. It toasts errors through ToastUtil and saves the token.
 * It then either records the bound-phone state and broadcasts login success, or opens
 * BindPhoneActivity.
 */
package ent.zalsafen.cn.registers.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.host.HostHelper;
import com.library.log.LogUtils;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;

import ent.oneweone.cn.registers.BindPhoneActivity;
import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;
import ent.zalsafen.cn.registers.contract.ILoginContract;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginPresenter extends AbsBasePresenter<ILoginContract.IView> implements ILoginContract.IPresenter {

    @Override
    public void getVerifyCode(String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);

        HttpLoader.getInstance().post("login-exit/send-sms", params, new HttpCallback<BaseBean>() {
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
                getView().getVerifyCodeCallback();
            }
        });
    }

    @Override
    public void registerUser(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);

        // The parsed RegisterUserResp goes to the view untouched, and nothing is saved here,
        // unlike in loginWeChat.
        HttpLoader.getInstance().post("login-exit/register-by-sms", params, new HttpCallback<RegisterUserResp>() {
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
                getView().registerUserCallback(data);
            }
        });
    }

    @Override
    public void loginPhone(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        // Same handling as registerUser; only the path and the password key differ.
        HttpLoader.getInstance().post("login-exit/login-by-password", params, new HttpCallback<RegisterUserResp>() {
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
                getView().loginPhoneCallback(data);
            }
        });
    }

    @Override
    public void loginWeChat(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Only a fixed marker is logged, not the code itself.
        LogUtils.e("===微信code received");

        HttpLoader.getInstance().post("login-exit/login-by-wx", params
                , new HttpCallback<RegisterUserResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // No getView() check is made, since the toast goes through ToastUtil instead of
                // the view.
                if (e != null) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onSuccess(RegisterUserResp data) {
                // This event is posted before the bind check, so it fires for bound and unbound
                // accounts alike.
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_WX_LOGIN_SUCCESS));
                //无手机号要进入绑定手机
                // is_bind_phone=1：已绑定手机
                boolean isBindingPhone = data.getIs_bind_phone().equals("1");

                // The token is saved before branching, so it is stored even when the user is sent
                // to bind a phone.
                LocalSaveServ.saveToken(HostHelper.getInstance().getAppContext(), data.getToken());

                // Only is_bind_phone equal to "1" counts as bound, and any other value, such as
                // "0", takes the binding route.
                if (isBindingPhone) {
                    LocalSaveServ.saveBindPhoneStatus(HostHelper.getInstance().getAppContext(), true);
                    // KEY_CMD_LOGIN_SUCCESS is posted only here, so an unbound account gets no
                    // login-success event from this method.
                    EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_LOGIN_SUCCESS));
                } else {
                    // The activity is started from the application context, and the bind status is
                    // left unsaved on this route.
                    JumperHelper.launchActivity(HostHelper.getInstance().getAppContext(), BindPhoneActivity.class);
                }
            }
        });
    }
}
