/*
 * Groups the view and presenter contracts for the lesson video list; neither adds anything to the
 * generic data-list contract.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.logic;

import com.base.contract.DataListContract;

public interface ILessonVideoListContract {

    interface IHomeLessonView<B> extends DataListContract.IDataListView<B> {

    }

    interface IHomeLessonPresenter extends DataListContract.Presenter {

    }
}
