/*
 * Fetches the student list of one class and passes it to the shared list handling of the base
 * presenter. loadData reads the class id from the view and posts only that id to the student-list
 * endpoint, with no page number. On reply it hides the loading dialog and forwards the result,
 * with the caller's isLoadMore flag, to the base success or error handler.
 */
package com.zalsafen.ydsteacher.ui.classes.presenter;

import com.base.contract.DataListContract;
import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.StudentBean;
import com.zalsafen.ydsteacher.ui.classes.contract.IClassUserListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassUserListPresenter extends DataListPresenter<IClassUserListContract.IView> implements DataListContract.Presenter {

    @Override
    public void loadData(boolean isLoadMore) {
        if (getView() == null){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("class_id",getView().getClassId());
        HttpLoader.getInstance().post("classes/student-list", map, new HttpCallback<List<StudentBean>>() {
            @Override
            public void onSuccess(List<StudentBean> data) {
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
                // Unlike the success path, this runs even when the view has detached, so the base
                // presenter hears of every failure.
                loadListError(isLoadMore,exception);
            }
        });
    }


}
