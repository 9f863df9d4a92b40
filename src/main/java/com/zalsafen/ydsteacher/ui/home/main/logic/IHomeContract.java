/*
 * Pairs the home presenter, which starts the top-data load, with the home view that receives the
 * top response through loadTopDataCallback.
 */
package com.zalsafen.ydsteacher.ui.home.main.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.ydsteacher.bean.resp.HomeTopInfoResp;

public interface IHomeContract {
    interface IHomePresenter extends IBaseMvpPresenter<IHomeView> {

        void loadTopData();
    }


    interface IHomeView extends IBaseMvpView<IHomePresenter> {
        void loadTopDataCallback(HomeTopInfoResp data);
    }
}
