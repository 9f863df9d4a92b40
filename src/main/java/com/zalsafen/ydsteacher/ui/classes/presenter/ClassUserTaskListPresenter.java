/*
 * Loads one page of a student's tasks in a class and feeds it both to the base list handling and
 * to the view's own callback. loadData sends the class id, the user id, the base presenter's page
 * counter and a fixed page size of 20 to the task-list endpoint.
 */
package com.zalsafen.ydsteacher.ui.classes.presenter;

import com.base.contract.DataListContract;
import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.ClassUserTaskListBean;
import com.zalsafen.ydsteacher.ui.classes.contract.IClassUserTaskListContract;

import java.util.HashMap;
import java.util.Map;

public class ClassUserTaskListPresenter extends DataListPresenter<IClassUserTaskListContract.IView> implements DataListContract.Presenter {

    @Override
    public void loadData(boolean isLoadMore) {
        if (getView() == null){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("class_id",getView().getClassId());
        map.put("user_id",getView().getUserId_2());
        map.put("page",page);
        map.put("page_size","20");
        HttpLoader.getInstance().post("classes/task-list", map, new HttpCallback<ClassUserTaskListBean>() {
            @Override
            public void onSuccess(ClassUserTaskListBean data) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    loadListsuccess(isLoadMore, data.getList());
                    // The view receives the same list a second time through its own callback,
                    // after the base presenter has handled it.
                    getView().getVideoListSuccess(data.getList());
                }
            }

            @Override
            public void onError(int errorCode, Throwable exception) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Null marks the failed load for the view's own callback.
                    getView().getVideoListSuccess(null);
                }
                loadListError(isLoadMore,exception);
            }
        });
    }

}
