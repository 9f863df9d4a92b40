/*
 * Contract for a student's task list within a class: the view supplies the class id and user id,
 * and receives each loaded list through its own callback.
 */
package com.zalsafen.ydsteacher.ui.classes.contract;

import com.base.contract.DataListContract;
import com.zalsafen.ydsteacher.bean.resp.ClassUserTaskBean;

import java.util.List;

public interface IClassUserTaskListContract {

    interface IPresenter extends DataListContract.Presenter{}

    interface IView extends DataListContract.IDataListView{
        String getClassId();

        String getUserId_2();

        void getVideoListSuccess(List<ClassUserTaskBean> data);

    }
}
