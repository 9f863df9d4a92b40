/*
 * Declares both sides of the competition screen. The view receives loaded data through
 * loadDataCallback. The presenter offers loadData and signUp, which takes a name and a mobile
 * number.
 */
package com.zalsafen.ydsteacher.ui.home.studentcompetition.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.resp.HomePianoCompetitionResp;

public interface IHomePianoCompetitionContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void loadDataCallback(HomePianoCompetitionResp resp);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void loadData();

        void signUp(String name, String mobile);
    }

}
