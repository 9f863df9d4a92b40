/*
 * Declares the view and presenter contract for the main screen: the presenter fetches
 * monitor-playing data from a request, and the view receives either the parsed response or an
 * error message.
 */
package com.zalsafen.ydsteacher.ui.main.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.common.http.bean.BaseReq;
import com.zalsafen.ydsteacher.bean.resp.MontiroPublicResp;

public class MainContract {
    public interface IMainView extends IBaseMvpView<IMainPresenter> {

        void showError(String message);

        /**
         * 获取监听正在播放
         * @param resp
         */
        void monitorDataSuccess(MontiroPublicResp resp);


    }



    public interface IMainPresenter extends IBaseMvpPresenter<IMainView> {
        /**
         * 获取监听正在播放
         */
        void getMonitorPlayingData(BaseReq req);
    }

}
