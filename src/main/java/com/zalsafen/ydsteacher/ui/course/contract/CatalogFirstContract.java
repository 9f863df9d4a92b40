/*
 * Pairs a catalog view with a presenter configured by a class id; the view extends the shared
 * data-list view and also accepts an error message or a list of CatalogFirstResp entries.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;

import java.util.List;

public class CatalogFirstContract {

    public interface ICatalogFirstView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void showError(String msg);

        void getDatumSuccess(List<CatalogFirstResp> data);
    }

    public interface ICatalogFirstPresenter extends DataListContract.Presenter {

        void setClass_id(String class_id);
    }
}
