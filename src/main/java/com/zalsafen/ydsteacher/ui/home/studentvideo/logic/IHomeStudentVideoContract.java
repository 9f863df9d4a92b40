/*
 * Defines the student-video screen contract: a paged list view that also receives message-wall
 * entries, and a presenter that takes class and lesson ids and loads both.
 */
package com.zalsafen.ydsteacher.ui.home.studentvideo.logic;

import com.base.contract.DataListContract;
import com.zalsafen.ydsteacher.bean.local.MessageWallBean;

import java.util.List;

public interface IHomeStudentVideoContract {
    interface IView<B> extends DataListContract.IDataListView<B> {
        void loadMessageWallCallback(List<MessageWallBean> wallBeans);
    }

    interface IPresenter extends  DataListContract.Presenter {
        void setClassId(String classId, String lesson_id);
        void loadMessageWallData();
    }
}
