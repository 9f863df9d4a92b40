/*
 * Loads the student video list page by page and the top message-wall entries for one class and
 * lesson, both as form POST requests. setClassId must be called first. Until then both ids are
 * empty strings and are sent as such. List results go to the inherited loadListsuccess or
 * loadListError handlers, with the isLoadMore flag passed through. Message-wall results go
 * straight to the view.
 */
package com.zalsafen.ydsteacher.ui.home.studentvideo.logic;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.local.MessageWallBean;
import com.zalsafen.ydsteacher.bean.local.StudentVideoBean;
import com.zalsafen.ydsteacher.bean.req.HomeMessageWallReq;
import com.zalsafen.ydsteacher.bean.req.HomeStudentVideoReq;

import java.util.List;

public class HomeStudentVideoPresenter extends DataListPresenter<IHomeStudentVideoContract.IView> implements IHomeStudentVideoContract.IPresenter {
    private String mClassId = "";
    private String lesson_id = "";

    @Override
    public void setClassId(String classId, String lesson_id) {
        this.mClassId = classId;
        this.lesson_id = lesson_id;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        // The page number comes from the inherited DataListPresenter state. lesson_id is added to
        // the request through packId.
        HttpLoader.getInstance().postWithForm(new HomeStudentVideoReq(mClassId, page).packId(lesson_id), new HttpCallback<List<StudentVideoBean>>() {
            @Override
            public void onError(int errorNo, Throwable e) {
                // Hands the failure to the inherited list handling, which chooses between the
                // first-load and load-more error paths by isLoadMore.
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(List<StudentVideoBean> studentVideoBeans) {
                loadListsuccess(isLoadMore, studentVideoBeans);
            }

        });
    }

    @Override
    public void loadMessageWallData() {
        HttpLoader.getInstance().postWithForm(new HomeMessageWallReq(mClassId).packId(lesson_id), new HttpCallback<List<MessageWallBean>>() {
            @Override
            public void onError(int errorNo, Throwable e) {
                // Results can arrive after the view has detached, so both callbacks check getView
                // first. Here a toast shows only when an exception is present.
                if (getView() != null) {
                    if (e != null) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }

            @Override
            public void onSuccess(List<MessageWallBean> wallBeans) {
                if (getView() != null) {
                    getView().loadMessageWallCallback(wallBeans);
                }
            }
        });

    }
}
