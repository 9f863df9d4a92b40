/*
 * Defines the paired view and presenter contracts for phone login. The presenter requests an SMS
 * code and logs in, and reports each outcome back through a matching view callback.
 */
package com.zalsafen.ydsteacher.ui.login.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.resp.LoginBean;

public interface ILoginContract {
    interface IView extends IBaseMvpView<IPresenter> {

        void getVerifyCodeCallback();

        void loginPhoneCallback(LoginBean resp);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {

        void getVerifyCode(String phone, String type);

        void loginPhone(String phone, String verifyCode);
    }
}
