/*
 * Uploads a homework video entry, given by a chapter id, a class id, a cover URL and a video URL,
 * through one of two overloads. The first posts a parameter map to lesson/add-homework, shows a
 * loading dialog around the request and toasts the error message on failure. The second builds a
 * VideoPreviewReq and sends it with postWithForm, reporting failures through showError with the
 * numeric code instead. Both call uploadSuccess on success while a view is attached.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.bean.req.VideoPreviewReq;
import com.zalsafen.ydsteacher.ui.course.contract.VideoPreviewContract;
import com.zalsafen.ydsteacher.widget.loading.loadingimpl.Loadings;

import java.util.HashMap;
import java.util.Map;

public class VideoPreviewPresenter extends AbsBasePresenter<VideoPreviewContract.IVideoPreviewView>
        implements VideoPreviewContract.IVideoPreviewPresenter {

    @Override
    public void upLoad(String chapterId, String classId, String coverUrl, String videoUrl) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        Map<String, Object> map = new HashMap<>();
        // The class id is sent under the class_lesson_id key.
        map.put("class_lesson_id", classId);
        map.put("chapter_id", chapterId);
        map.put("cover_url", coverUrl);
        map.put("video_url", videoUrl);

        HttpLoader.getInstance().post("lesson/add-homework", map, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().uploadSuccess();
                }
            }
        });
    }

    @Override
    public void upLoad(String chapterId, String classId, String coverUrl, String videoUrl, Loadings loaddingDialog) {
        // Here the endpoint and field names come from the VideoPreviewReq object rather than a
        // map.
        VideoPreviewReq videoReq = new VideoPreviewReq();
        videoReq.setChapter_id(chapterId);
        videoReq.setClass_id(classId);
        videoReq.setCover_url(coverUrl);
        videoReq.setVideo_url(videoUrl);
        HttpLoader.getInstance().postWithForm(videoReq, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // Unlike the first overload, this path neither shows nor hides a loading
                    // dialog; the error code is passed to the view as text.
                    getView().showError(code + "");
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() != null) {
                    getView().uploadSuccess();
                }
            }
        });
    }
}
