/*
 * Loads the teacher's courses from my-lesson/my-lesson with an empty parameter map. The server
 * returns courses grouped by class; coverData flattens them into one list, and the result goes
 * through the DataListPresenter helpers loadListsuccess and loadListError.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import android.content.Context;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.MyCourseOutResp;
import com.zalsafen.ydsteacher.ui.course.contract.MyCourseFragmentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCourseFragmentPresenter extends DataListPresenter<MyCourseFragmentContract.IMyCourseFragmentView<MyCourseResp>>
        implements MyCourseFragmentContract.IMyCourseFragmentPresenter {

    private int pageSize = 10;
    private int page = 1;
    private Context mContext;

    @Override
    public void setmContext(Context context) {
        mContext = context;
    }

    @Override
    public void getCourseList() {
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance().post("my-lesson/my-lesson", map, new HttpCallback<List<MyCourseOutResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                // The error is reported with an empty-message Throwable, so the server's message
                // does not reach the list helper.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(List<MyCourseOutResp> resp) {
                // Success is only delivered while a view is attached, while the error path above
                // does not check the view.
                if (getView() != null) {
                    if (resp != null) {
                        loadListsuccess(isLoadMore, coverData(resp));
                    } else {
                        // A null response is turned into an empty list, so the list helper always
                        // gets a non-null list.
                        loadListsuccess(isLoadMore, new ArrayList<MyCourseResp>());
                    }
                }
            }
        });
    }

    /**
     * 将按班级分组的课程展开为单个列表，每组第一项带上班级名
     */
    private List<MyCourseResp> coverData(List<MyCourseOutResp> resp) {
        // Example: groups A with courses [x, y] and B with [z] give [x, y, z], where x carries
        // class name A and z carries class name B. Groups with a null or empty list add nothing.
        // The class name is written into the response objects themselves.
        List<MyCourseResp> list = new ArrayList<>();
        for (MyCourseOutResp o : resp) {
            if (o.getList() != null) {
                for (int k = 0; k < o.getList().size(); k++) {
                    MyCourseResp data = o.getList().get(k);
                    if (k == 0) {
                        data.setClass_name(o.getClass_name());
                    }
                    list.add(data);
                }
            }
        }
        return list;
    }
}
