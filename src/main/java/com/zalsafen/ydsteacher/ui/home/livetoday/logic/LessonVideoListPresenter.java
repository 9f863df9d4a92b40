/*
 * Loads the video list by posting an empty parameter map to /video/famous-list and hands the
 * result or error to DataListPresenter's list handlers. No page number is sent, so a load-more
 * request asks for the same list as a refresh; isLoadMore is only passed through to the base
 * handlers.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.logic;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.LessonVideoResp;

import java.util.HashMap;
import java.util.List;

public class LessonVideoListPresenter extends DataListPresenter<ILessonVideoListContract.IHomeLessonView> implements ILessonVideoListContract.IHomeLessonPresenter {
    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> params = new HashMap<>();
        HttpLoader.getInstance().post("/video/famous-list", params, new HttpCallback<List<LessonVideoResp>>() {

            @Override
            public void onError(int type, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(List<LessonVideoResp> o) {
                loadListsuccess(isLoadMore, o);
            }
        });
    }
}
