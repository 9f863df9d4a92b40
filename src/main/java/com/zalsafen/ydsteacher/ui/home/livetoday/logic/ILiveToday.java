/*
 * Contracts for the live list screen. The presenter adds setters for the type id filter and for
 * the data type that chooses the endpoint.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.logic;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;

public interface ILiveToday  {

    interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {

    }

    interface IPresenter extends DataListContract.Presenter {
        void setTypeId(String typeId);

        void setDataType(int dataType);
    }
}
