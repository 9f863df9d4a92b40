/*
 * Declares a two-step flow: the presenter loads the class list, then loads task chapters for one
 * class id. Each step is answered by its matching view callback.
 */
package ent.oneweone.cn.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import ent.oneweone.cn.my.bean.resp.ClassListResp;

import java.util.List;

public interface IMyHomeWorkContract {
    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getClasses();

        void getTaksChapteres(String classId);
    }

    interface IView extends IBaseMvpView<IPresenter> {
        void getClassesCallback(List<ClassListResp> resps);

        void getTaksChapteresCallback(ClassListResp resp);
    }
}
