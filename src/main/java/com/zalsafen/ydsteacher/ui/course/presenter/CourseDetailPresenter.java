/*
 * Requests the fourth-level detail items of one chapter from lesson/chapter-detail and passes the
 * list to the view's setDetailData. setChapterId must be called before getCourseDetail, because
 * the stored id is sent as chapter_id. On failure the loading dialog is hidden and the error
 * message is toasted.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailResp;
import com.zalsafen.ydsteacher.ui.course.contract.CourseDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailPresenter extends AbsBasePresenter<CourseDetailContract.ICourseDetailView>
        implements CourseDetailContract.ICourseDetailPresenter {


    private String chapter_id;

    @Override
    public void setChapterId(String chapterId) {
        chapter_id = chapterId;
    }

    @Override
    public void getCourseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("chapter_id", chapter_id);
        HttpLoader.getInstance().post("lesson/chapter-detail", map, new HttpCallback<List<CatalogCourseDetailResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // The view is checked because the response may arrive after it is detached.
                    getView().hideLoadingDialog();
                }
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(List<CatalogCourseDetailResp> list) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().setDetailData(list);
                }
            }
        });
    }
}
