/*
 * Fetches a paged list of live items from one of two endpoints and feeds it to DataListPresenter's
 * list handlers. setDataType picks the request whose URL path is used: 1 gives LiveTeacherListReq,
 * any other value gives LiveTodayListReq. setTypeId sets the type_id filter. Both must be called
 * before loadData, which dereferences req. Each response first hides the view's loading dialog and
 * then passes the outcome on.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.logic;

import com.base.contract.DataListContract;
import com.base.ui.presenter.DataListPresenter;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.local.LiveBeanOutResp;
import com.zalsafen.ydsteacher.bean.req.LiveTeacherListReq;
import com.zalsafen.ydsteacher.bean.req.LiveTodayListReq;

import java.util.HashMap;
import java.util.Map;

public class LiveTodayPresenter extends DataListPresenter<DataListContract.IDataListView> implements ILiveToday.IPresenter {
    private BaseReq req;
    private String typeId;

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        // page comes from the base presenter and is sent as-is; the page size is fixed at 20 and
        // sent as a string.
        params.put("page", page);
        params.put("page_size", "20");
        params.put("type_id", typeId);
        HttpLoader.getInstance().post(req.getUrlPath(), params, new HttpCallback<LiveBeanOutResp>() {

            @Override
            public void onError(int type, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(LiveBeanOutResp data) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                loadListsuccess(isLoadMore, data.getList());

            }
        });
    }

    @Override
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void setDataType(int dataType) {
        if (dataType == 1) {
            req = new LiveTeacherListReq();
        } else {
            req = new LiveTodayListReq();
        }
    }
}
