/*
 * Presenter contract for the class list, adding nothing beyond the shared list presenter.
 */
package com.zalsafen.ydsteacher.ui.classes.contract;

import com.base.contract.DataListContract;

public interface IClassesContract {

    interface IPresenter extends DataListContract.Presenter{}
}
