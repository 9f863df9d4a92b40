/*
 * Loads the timeline for one class lesson by posting the lesson id to the time-line list endpoint.
 * It hides the view's loading dialog when the response comes back, and it either hands the entries
 * to the view or shows the error message as a toast.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.local.TimeLineBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PianoJourneyPresenter extends AbsBasePresenter<IPianoJourneyContract.IView> implements IPianoJourneyContract.IPresenter {

    @Override
    public void loadData(String lessonId) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent under the class_lesson_id key, and a null id is put into the HashMap as
        // is.
        map.put("class_lesson_id", lessonId);
        HttpLoader.getInstance().post("time-line/list", map, new HttpCallback<List<TimeLineBean>>() {
            @Override
            public void onError(int errorCode, Throwable throwable) {
                // Every callback checks getView() first, because no view may be attached by the
                // time the response arrives.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // The dialog is hidden even when the throwable is null; only the toast needs one,
                // since it reads the message from it.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<TimeLineBean> beans) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The entries are passed on without a null or empty check.
                    getView().loadCallbackData(beans);
                }
            }
        });
    }
}
