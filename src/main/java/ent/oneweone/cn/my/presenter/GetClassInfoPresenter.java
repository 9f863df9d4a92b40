/*
 * Fetches the homework classes and, for a chosen class, its lesson chapters, and passes each
 * result to the attached view. Both requests go through the shared HttpLoader and are independent.
 * getTaksChapteres needs a class id, so it normally follows a class picked from the getClasses
 * result. Errors become a toast, and the error code is ignored.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.oneweone.cn.my.bean.resp.ClassListResp;
import ent.oneweone.cn.my.contract.IMyHomeWorkContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取课程，章节
 */
public class GetClassInfoPresenter extends AbsBasePresenter<IMyHomeWorkContract.IView> implements IMyHomeWorkContract.IPresenter {
    @Override
    public void getClasses() {
        // The map stays empty because the class list takes no parameters.
        Map<String, Object> params = new HashMap<>();

        HttpLoader.getInstance().post("homework/class-list", params, new HttpCallback<List<ClassListResp>>() {
            @Override
            public void onSuccess(List<ClassListResp> resp) {
                // The view may have detached before the reply arrives; in that case the result is
                // dropped.
                if (getView() != null) {
                    getView().getClassesCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // A null throwable produces no toast, since its message is what gets shown.
                if (getView() != null && null != e) {
                    getView().showToast(e.getMessage(), true);
                }
            }
        });

    }

    @Override
    public void getTaksChapteres(String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", classId);

        // Unlike the class list, this endpoint is read as a single ClassListResp, not a list.
        HttpLoader.getInstance().post("homework/lesson-chapter-list", params, new HttpCallback<ClassListResp>() {
            @Override
            public void onSuccess(ClassListResp resp) {
                if (getView() != null) {
                    getView().getTaksChapteresCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && null != e) {
                    getView().showToast(e.getMessage(), true);
                }
            }
        });
    }
}
