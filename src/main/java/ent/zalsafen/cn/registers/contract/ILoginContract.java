package ent.zalsafen.cn.registers.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;

/**
 * 登录
 */
public interface ILoginContract {

    interface IView extends IBaseMvpView<IPresenter> {
        /**
         * 获取短信验证码回调
         */
        void getVerifyCodeCallback();

        /**
         * 注册回调
         */
        void registerUserCallback(RegisterUserResp resp);

        /**
         * 手机号密码登录回调
         * @param resp
         */
        void loginPhoneCallback(RegisterUserResp resp);


        /**
         * 微信登录回调
         * @param resp
         */
        void loginWeChatCallback(RegisterUserResp resp);
    }

    /**
     * registerUser and loginPhone both answer with RegisterUserResp, through registerUserCallback
     * and loginPhoneCallback. getVerifyCode carries no result.
     */
    interface IPresenter extends IBaseMvpPresenter<IView> {
        /**
         * 获取验证码
         * @param phone
         * @param type
         */
        void getVerifyCode(String phone, String type);

        /**
         * 验证码注册用户
         * @param phone
         * @param code
         */
        void registerUser(String phone, String code);

        /**
         * 手机号密码登录
         * @param phone
         * @param password
         */
        void loginPhone(String phone, String password);

        /**
         * 微信登录
         * @param code
         */
        void loginWeChat(String code);

    }
}
