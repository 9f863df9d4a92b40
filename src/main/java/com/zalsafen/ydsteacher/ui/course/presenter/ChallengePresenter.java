/*
 * Fetches the homework entries of one chapter in one class lesson from
 * lesson/chapter-homework-list. Both setClass_id and setChapter_id should be called before
 * loading, because their values are sent as class_lesson_id and chapter_id. A single response
 * feeds two view calls: the student list and the teacher data.
 */
package com.zalsafen.ydsteacher.ui.course.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.resp.ChallengeResp;
import com.zalsafen.ydsteacher.ui.course.contract.ChallengeContract;

import java.util.HashMap;
import java.util.Map;

public class ChallengePresenter extends DataListPresenter<ChallengeContract.ICataLogView<ChallengeResp.StudentBean>>
        implements ChallengeContract.ICataLogPresenter {

    private int pageSize = 10;
    private int page = 1;
    private String class_id;
    private String chapter_id;

    @Override
    public void setClass_id(String classId) {
        class_id = classId;
    }

    @Override
    public void setChapter_id(String chapterId) {
        chapter_id = chapterId;
    }

    @Override
    public void getChallengeData(boolean isLoadMore) {
        if (getView() != null) {
            // Shown before the request and hidden in both callbacks, as long as the view is still
            // attached.
            getView().showLoadingDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("chapter_id", chapter_id);
        map.put("class_lesson_id", class_id);
        HttpLoader.getInstance().post("lesson/chapter-homework-list", map, new HttpCallback<ChallengeResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The numeric error code is shown as text, then the view switches to its empty
                    // state.
                    getView().showError("" + code);
                    getView().showEmptyView();
                }
            }

            @Override
            public void onSuccess(ChallengeResp resp) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Students and teacher come from the same response object, so both are read
                    // from resp before returning.
                    getView().getStudentDataSuccess(resp.getStudent());
                    getView().setTeacherData(resp.getTeacher());
                }
            }
        });

    }

    @Override
    public void loadData(boolean isLoadMore) {
        getChallengeData(isLoadMore);
    }
}
