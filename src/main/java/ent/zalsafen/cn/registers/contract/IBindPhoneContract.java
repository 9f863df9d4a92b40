/*
 * Declares the view and presenter pair for phone binding, where each presenter request has a
 * matching view callback fired on success.
 */
package ent.zalsafen.cn.registers.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

/**
 * 绑定手机号
 */

public interface IBindPhoneContract {

    interface IView extends IBaseMvpView<IPresenter> {

        void getVerifyCodeCallback();

        void bindPhoneNewCallback();

        void bindPhoneOldCallback();

    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        /**
         * 获取验证码
         * @param phone
         * @param type
         */
        void getVerifyCode(String phone, String type);

        void bindPhoneNew(String phone, String code);
        /**
         * BindPhonePresenter posts this to a different path than bindPhoneNew, sending the same
         * phone and code fields.
         */
        void bindPhoneOld(String phone, String code);
    }
}
