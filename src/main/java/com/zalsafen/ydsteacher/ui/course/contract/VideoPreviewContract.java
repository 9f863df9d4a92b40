/*
 * Declares the video preview upload contract: the presenter uploads a file path together with word
 * and id fields, optionally with a supplied Loadings indicator, and the view is told of success or
 * given an error message.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.widget.loading.loadingimpl.Loadings;

public class VideoPreviewContract {

    public interface IVideoPreviewView extends IBaseMvpView<IVideoPreviewPresenter> {
        void showError(String msg);

        void uploadSuccess();
    }

    public interface IVideoPreviewPresenter extends IBaseMvpPresenter<IVideoPreviewView> {
        void upLoad(String path, String word, String point_id, String word_id);

        void upLoad(String path, String word, String point_id, String word_id, Loadings mLoadings);
    }
}
