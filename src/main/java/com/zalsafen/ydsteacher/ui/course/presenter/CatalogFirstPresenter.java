/*
 * Fetches the outline chapters of one class lesson from lesson/outline-chapter and passes them to
 * the view's getDatumSuccess. setClass_id must be called first, since its value is sent as
 * class_lesson_id. On failure the loading dialog is hidden and the error message is toasted.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;
import com.zalsafen.ydsteacher.ui.course.contract.CatalogFirstContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogFirstPresenter extends DataListPresenter<CatalogFirstContract.ICatalogFirstView<CatalogFirstResp>>
        implements CatalogFirstContract.ICatalogFirstPresenter {
    private String class_id;

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("class_lesson_id", class_id);
        HttpLoader.getInstance().post("lesson/outline-chapter", map, new HttpCallback<List<CatalogFirstResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                // The view may be gone when the callback runs; the toast does not depend on it.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(List<CatalogFirstResp> list) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getDatumSuccess(list);
                }
            }
        });
    }

    @Override
    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
