/*
 * Declares the splash screen's MVP pair: the view only receives navigation to the next screen,
 * while the presenter runs the config load and the countdown that together trigger it.
 */
package com.zalsafen.ydsteacher.ui.splash.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

public class ISplashContract {

    public interface IView extends IBaseMvpView<IPresenter> {
        /**显示下一页
         * @param isNotFirstLauncher
         */
        void showNext(boolean isNotFirstLauncher);
    }

    public interface IPresenter extends IBaseMvpPresenter<IView> {
        /**
         * 加载系统配置
         */
        void loadSystemConfig();

        /**
         * 倒计时
         */
        void countDown();
    }
}
