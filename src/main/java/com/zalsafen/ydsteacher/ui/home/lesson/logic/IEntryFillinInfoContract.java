/*
 * Pairs the sign-up presenter, which takes an id and three strings, with a view that is told of
 * success through updateInfoCallback.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

public interface IEntryFillinInfoContract {
    interface IView extends IBaseMvpView<IPresenter> {
        void updateInfoCallback();

    }

    interface IPresenter extends IBaseMvpPresenter<IView>{

        /**
         * EntryFillinInfoPresenter reads s, s1 and s2 as the real name, phone and school id.
         */
        void updateInfo(String id, String s, String s1, String s2);
    }
}
