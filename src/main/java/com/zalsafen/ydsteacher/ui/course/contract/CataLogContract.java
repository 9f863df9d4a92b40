/*
 * Declares the view and presenter pair for a catalog screen: the presenter loads catalog pages for
 * the chapter id passed to setChapterId, and the view receives left-column data, an error message
 * or an empty result.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

import java.util.List;

public class CataLogContract {

    public interface ICataLogView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void showError(String msg);

        void setLeftData(List<CataLogResp> data);

        void getCataLogEmpty();
    }

    public interface ICataLogPresenter extends DataListContract.Presenter {
        void getCataLog(boolean isLoadMoreRequest);

        void setChapterId(String chapter_id);
    }
}
