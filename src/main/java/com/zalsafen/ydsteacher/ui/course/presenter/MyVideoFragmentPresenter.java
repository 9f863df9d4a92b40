/*
 * Loads one page of the teacher's homework videos from lesson/my-homework, sending the inherited
 * page field and type 1. On success the list goes both to the list helper loadListsuccess and to
 * the view's getVideoListSuccess. On failure the view gets null, and loadListError is called.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;
import com.zalsafen.ydsteacher.ui.course.contract.MyVideoFragmentContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideoFragmentPresenter extends DataListPresenter<MyVideoFragmentContract.IMyVideoFragmentView<MyVideoResp>>
        implements MyVideoFragmentContract.IMyVideoFragmentPresenter {


    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "1");
        HttpLoader.getInstance().post("lesson/my-homework", map, new HttpCallback<List<MyVideoResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null) {
                    // Passing null signals the failure to the view through the same callback that
                    // receives data.
                    getView().getVideoListSuccess(null);
                }
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(List<MyVideoResp> list) {
                // The list helper runs before the view check, so it is fed even when no view is
                // attached.
                loadListsuccess(isLoadMore, list);
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getVideoListSuccess(list);
                }
            }
        });
    }
}
