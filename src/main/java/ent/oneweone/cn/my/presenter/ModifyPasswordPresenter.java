/*
 * Sends a password change to the server and reports the reply to the view. Both entries are sent
 * as given, and nothing here compares them. Any local check that they match would have to come
 * before modifyPassword is called.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.oneweone.cn.my.contract.IModifyPasswordContract;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordPresenter extends AbsBasePresenter<IModifyPasswordContract.IView> implements IModifyPasswordContract.IPresenter {
    @Override
    public void modifyPassword(String password, String rePassword) {
        Map<String, Object> params = new HashMap<>();
        // The server receives the confirmation as re_password and the new value as password.
        params.put("re_password", rePassword);
        params.put("password", password);

        HttpLoader.getInstance().post("login-exit/update-password", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean resp) {
                // The whole BaseBean reply goes to the view; nothing here inspects its status.
                if (getView() != null) {
                    getView().modifyPasswordCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Failures only show the message as a toast, and only when a view is attached and
                // the throwable is non-null.
                if (getView() != null && null != e) {
                    getView().showToast(e.getMessage(), true);
                }
            }
        });
    }
}
