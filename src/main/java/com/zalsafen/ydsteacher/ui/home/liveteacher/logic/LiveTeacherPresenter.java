/*
 * Loads the live list with one form POST and splits the response: banners go to the view's banner
 * callback and list items to the base list handling. Failures go to the base error handling with
 * the same isLoadMore flag.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher.logic;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.req.LiveTeacherListReq;
import com.zalsafen.ydsteacher.bean.resp.LiveTeacherListResp;

public class LiveTeacherPresenter extends DataListPresenter<ILiveTeacherContract.IView> implements ILiveTeacherContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {

        HttpLoader.getInstance().postWithForm(new LiveTeacherListReq(), new HttpCallback<LiveTeacherListResp>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(LiveTeacherListResp liveTeacherListResps) {
                // A null response or a detached view drops the result without reporting an error,
                // so the view gets neither callback.
                if (liveTeacherListResps != null && getView() != null) {
                    getView().loadBannerCallback(liveTeacherListResps.getBanner());
                    loadListsuccess(isLoadMore, liveTeacherListResps.getList());
                }
            }

        });
    }


    @Override
    public void getLoginIM(String teacher_id) {
    }


    @Override
    public void watchLive(String live_id) {
    }
}
