/*
 * Pairs a presenter that submits an old and a new password with a view that receives the resulting
 * BaseBean through a callback.
 */
package ent.oneweone.cn.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.common.http.bean.BaseBean;

public interface IModifyPasswordContract {
    interface IPresenter extends IBaseMvpPresenter<IView> {
        void modifyPassword(String oldPwd, String newPwd);
    }

    interface IView extends IBaseMvpView<IPresenter> {
        void modifyPasswordCallback(BaseBean baseBean);
    }
}
