/*
 * Fetches the user's course list for a paged list screen and reports success or failure to the
 * DataListPresenter base class. Each report carries the isLoadMore flag of the call that started
 * the request.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney.logic;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.contract.DataListContract;
import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.local.TimeLineBean;
import com.zalsafen.ydsteacher.bean.req.MyCourseReq;

import java.util.List;

public class PianoJourneyLessonListPresenter extends DataListPresenter<DataListContract.IDataListView<TimeLineBean>> {

    @Override
    public void loadData(final boolean isLoadMore) {
        MyCourseReq myCourseReq = new MyCourseReq();
        HttpLoader.getInstance().postWithForm(myCourseReq, new HttpCallback<List<MyCourseResp>>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                // The error code and the original throwable are not passed on, so the base class
                // only learns that the request failed and whether it was a load-more.
                PianoJourneyLessonListPresenter.this.loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(List<MyCourseResp> data) {
                // isLoadMore is captured as a final parameter, so each callback reports against
                // the request that started it even if another load has begun since.
                loadListsuccess(isLoadMore, data);
            }
        });
    }
}
