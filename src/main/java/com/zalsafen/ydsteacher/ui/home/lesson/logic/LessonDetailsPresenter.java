/*
 * Fetches one lesson's details. getData shows a loading dialog, posts lesson_id to
 * lesson/lesson-info, and hides the dialog whatever the outcome. On success it passes the response
 * to getDataCallback; on failure it shows the error message as a toast. Each view call is
 * null-checked, because the view may be gone when the response arrives.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.resp.LessonDetailResp;

import java.util.HashMap;
import java.util.Map;

public class LessonDetailsPresenter extends AbsBasePresenter<ILessonDetailsContract.IView>
        implements ILessonDetailsContract.IPresenter {

    @Override
    public void getData(String lessonId) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("lesson_id", lessonId);
        HttpLoader.getInstance().post("lesson/lesson-info", params, new HttpCallback<LessonDetailResp>() {

            @Override
            public void onSuccess(LessonDetailResp resp) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getDataCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // Shown even when the view is gone, so the failure is always reported.
                ToastUtil.showShort(e.getMessage());
            }
        });
    }
}
