/*
 * Pairs a presenter that loads the timeline for a class lesson with a view that receives the
 * entries as a list.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.local.TimeLineBean;

import java.util.List;

public interface IPianoJourneyContract {

    interface IPresenter extends IBaseMvpPresenter<IView> {
        /**
         * The result is not returned; implementations hand it to the view later through
         * loadCallbackData.
         */
        void loadData(String classLessonId);
    }

    interface IView extends IBaseMvpView<IPresenter> {
        void loadCallbackData(List<TimeLineBean> datas);
    }
}
