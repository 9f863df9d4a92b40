/*
 * Contract for one class's student list: the view supplies the class id that the presenter
 * queries.
 */
package com.zalsafen.ydsteacher.ui.classes.contract;

import com.base.contract.DataListContract;

public interface IClassUserListContract {

    interface IPresenter extends DataListContract.Presenter{}

    interface IView extends DataListContract.IDataListView{
        String getClassId();
    }
}
