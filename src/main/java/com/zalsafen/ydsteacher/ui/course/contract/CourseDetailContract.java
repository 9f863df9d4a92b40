/*
 * Binds a course detail view and presenter to each other through the base MVP generics; the
 * presenter fetches detail for a chapter id, and the view receives the resulting list or an error
 * message.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailResp;

import java.util.List;

public class CourseDetailContract {

    public interface ICourseDetailView extends IBaseMvpView<ICourseDetailPresenter> {
        void showError(String msg);

        void setDetailData(List<CatalogCourseDetailResp> data);
    }

    public interface ICourseDetailPresenter extends IBaseMvpPresenter<ICourseDetailView> {
        void getCourseDetail();

        void setChapterId(String chapter_id);
    }
}
