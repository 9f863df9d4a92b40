/*
 * Pairs a presenter that fetches one lesson by id with a view that receives the resulting
 * LessonDetailResp through getDataCallback.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.resp.LessonDetailResp;

public interface ILessonDetailsContract {
    interface IView extends IBaseMvpView<IPresenter> {
        void getDataCallback(LessonDetailResp resp);

    }

    interface IPresenter extends IBaseMvpPresenter<IView>{
        void getData(String lessonId);
    }
}
