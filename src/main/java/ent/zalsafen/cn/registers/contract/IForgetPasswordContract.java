/*
 * Pairs a password-reset view with its presenter. The presenter first requests an SMS code, then
 * submits phone, code and new password, and each success reaches the matching view callback.
 */
package ent.zalsafen.cn.registers.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;

/**
 * 忘记密码
 */
public interface IForgetPasswordContract {

    interface IView extends IBaseMvpView<IPresenter> {
        /**
         * 获取短信验证码回调
         */
        void getVerifyCodeCallback();

        /**
         * 保存修改的密码回调
         */
        void savePasswordCallback(RegisterUserResp resp);

    }

    /**
     * Only the save step hands a parsed RegisterUserResp back to the view.
     */
    interface IPresenter extends IBaseMvpPresenter<IView> {
        /**
         * 获取验证码
         * @param phone
         * @param type
         */
        void getVerifyCode(String phone, String type);

        /**
         * 保存修改的密码
         * @param phone
         * @param code
         * @param password
         */
        void savePassword(String phone, String code, String password);

    }
}
