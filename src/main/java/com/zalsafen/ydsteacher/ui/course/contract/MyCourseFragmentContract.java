/*
 * Declares the course-list view and presenter: the presenter fetches the course list and receives
 * an Android Context through setmContext, while the view adds only error display.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import android.content.Context;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;

/**
 *
 * 我的课程
 */
public class MyCourseFragmentContract {

    public interface IMyCourseFragmentView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void showError(String msg);
    }

    public interface IMyCourseFragmentPresenter extends DataListContract.Presenter {
        void getCourseList();

        void setmContext(Context context);
    }
}
