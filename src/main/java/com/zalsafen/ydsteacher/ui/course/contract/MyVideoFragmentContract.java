/*
 * Declares the video-list contract, in which the view builds each page request through req and
 * receives loaded videos; the presenter adds nothing beyond the shared data-list presenter.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.common.http.bean.BaseReq;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;

import java.util.List;

public class MyVideoFragmentContract {

    public interface IMyVideoFragmentView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void showError(String msg);

        void getVideoListSuccess(List<MyVideoResp> data);

        BaseReq req(int mCurrentPage);
    }

    public interface IMyVideoFragmentPresenter extends DataListContract.Presenter {
    }
}
