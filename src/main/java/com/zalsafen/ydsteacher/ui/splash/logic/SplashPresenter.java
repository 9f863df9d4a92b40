/*
 * Presenter form of the splash logic. It tells the attached view to move on only once a one-second
 * delay has elapsed and the system-config request has ended, in either order. Each event posts a
 * message to a main-looper handler, which sets a flag and re-checks the pair, so the flags are
 * only touched on the main thread.
 */
package com.zalsafen.ydsteacher.ui.splash.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.local.ConfigBean;
import com.zalsafen.ydsteacher.bean.req.SystemConfigReq;
import com.zalsafen.ydsteacher.config.Config;

public class SplashPresenter extends AbsBasePresenter<ISplashContract.IView>
        implements ISplashContract.IPresenter {
    private final long COUNT_DOWN_DELAY = 1000;
    private boolean mIsLoadConfigSuccess = false;
    private boolean mIsCountDownSuccess = false;
    private final int LOAD_CONFIG_SUCCESS = 1000;
    private final int COUNT_DOWN_SUCCESS = 1001;

    @Override
    public void loadSystemConfig() {
        HttpLoader.getInstance().postWithForm(new SystemConfigReq(),
                new HttpCallback<ConfigBean>() {
                    @Override
                    public void onError(int e, Throwable throwable) {
                        // An error counts as completion, so a failed request cannot hold the
                        // splash open.
                        mHandler.sendEmptyMessage(LOAD_CONFIG_SUCCESS);
                    }

                    @Override
                    public void onSuccess(ConfigBean configBean) {
                        if(configBean != null) {
                            Config.saveSystemConfig(configBean);
                        }

                        mHandler.sendEmptyMessage(LOAD_CONFIG_SUCCESS);
                    }
                });
    }

    @Override
    public void countDown() {
        mHandler.sendEmptyMessageDelayed(COUNT_DOWN_SUCCESS, COUNT_DOWN_DELAY);
    }

    private void showNext() {
        if (mIsCountDownSuccess && mIsLoadConfigSuccess) {
            // If the view has detached before the second message arrives, the message is consumed
            // and nothing happens.
            if(getView() != null) {
                getView().showNext(!Config.isFirstLauncher());
            }
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_CONFIG_SUCCESS:
                    mIsLoadConfigSuccess = true;
                    showNext();
                    break;
                case COUNT_DOWN_SUCCESS:
                    mIsCountDownSuccess = true;
                    showNext();
                    break;
                default:
                    break;
            }
        }
    };
}
