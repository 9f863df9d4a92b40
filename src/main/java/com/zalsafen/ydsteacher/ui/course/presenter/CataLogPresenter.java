/*
 * Loads the full chapter list for one chapter id from lesson/full-chapter and passes it to the
 * view's setLeftData. setChapterId must be called before loadData or getCataLog, because the
 * stored id is sent as the chapter_id parameter. The request carries no page parameter.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;
import com.zalsafen.ydsteacher.ui.course.contract.CataLogContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CataLogPresenter extends DataListPresenter<CataLogContract.ICataLogView<CataLogResp>>
        implements CataLogContract.ICataLogPresenter {

    private String chapter_id;

    @Override
    public void setChapterId(String chapterId) {
        chapter_id = chapterId;
    }

    @Override
    public void getCataLog(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("chapter_id", chapter_id);
        HttpLoader.getInstance().post("lesson/full-chapter", map, new HttpCallback<List<CataLogResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                // The view may be detached by the time the response arrives, so it is checked
                // before each use; the error toast is shown either way.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(List<CataLogResp> list) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The list goes to the view unchanged, including when it is null.
                    getView().setLeftData(list);
                }
            }
        });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        getCataLog(isLoadMore);
    }
}
