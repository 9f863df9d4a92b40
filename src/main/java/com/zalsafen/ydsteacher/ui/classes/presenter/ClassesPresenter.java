/*
 * Loads the class list with no request parameters and routes it into the base list presenter. The
 * loading dialog is shown before the post and hidden in both callbacks while the view is attached.
 * On failure the exception message is also shown as a short toast, and then the base error handler
 * runs.
 */
package com.zalsafen.ydsteacher.ui.classes.presenter;

import com.base.contract.DataListContract;
import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.resp.ClassBean;
import com.zalsafen.ydsteacher.ui.classes.contract.IClassesContract;

import java.util.HashMap;
import java.util.List;

public class ClassesPresenter extends DataListPresenter<DataListContract.IDataListView> implements IClassesContract.IPresenter {

    @Override
    public void loadData(boolean isLoadMore) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HashMap<String,Object> map = new HashMap<>();
        HttpLoader.getInstance().post("classes/classes-list", map, new HttpCallback<List<ClassBean>>() {
            @Override
            public void onSuccess(List<ClassBean> data) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    loadListsuccess(isLoadMore, data);
                }
            }

            @Override
            public void onError(int errorCode, Throwable exception) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // This runs even when the view has detached, since the toast does not go through
                // the view.
                ToastUtil.showShort(exception.getMessage());
                loadListError(isLoadMore,exception);
            }
        });
    }
}
