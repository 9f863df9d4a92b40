/*
 * Shows the splash layout and leaves only after two events have both happened, in either order: a
 * fixed 500 ms delay and the end of a system-config request. Each event posts a message to a
 * main-looper handler, which sets that event's flag and re-checks both flags. When both are set,
 * it opens the guide, login or main screen and finishes itself.
 */
package com.zalsafen.ydsteacher.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.LocalSaveServHelper;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.ConfigBean;
import com.zalsafen.ydsteacher.bean.req.SystemConfigReq;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.guide.GuideActivity;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;

public class SplashActivity extends Activity {

    /**
     * Minimum display time in milliseconds. A config reply at 200 ms still opens the next screen
     * at 500 ms, and a reply at 800 ms opens it at 800 ms.
     */
    private final long COUNT_DOWN_DELAY = 500;
    private boolean mIsLoadConfigSuccess = false;
    private boolean mIsCountDownSuccess = false;
    private final int LOAD_CONFIG_SUCCESS = 1000;
    private final int COUNT_DOWN_SUCCESS = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewRsId());
        setViewsValue();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delayed countdown and any queued config message, so nothing can
        // trigger navigation after teardown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setViewsValue() {
        countDown();

        loadSystemConfig();
    }

    public void showNext(boolean isNotFirstLaunch) {
        if (!isNotFirstLaunch) {
            ActivityUtils.launchActivity(this, GuideActivity.class);
        } else {
            if (!LocalSaveServHelper.isLogin(this)) {
                ActivityUtils.launchActivity(getApplicationContext(), LoginActivity.class);
            } else {
                ActivityUtils.launchActivity(this, MainActivity.class);
            }
        }
        finish();
    }

    public void loadSystemConfig() {
        HttpLoader.getInstance().postWithForm(new SystemConfigReq(),
                new HttpCallback<ConfigBean>() {
                    @Override
                    public void onError(int e, Throwable throwable) {
                        // An error posts the same message as success, so a failed request still
                        // lets the splash move on, only without saving a new config.
                        mHandler.sendEmptyMessage(LOAD_CONFIG_SUCCESS);
                    }

                    @Override
                    public void onSuccess(ConfigBean configBean) {
                        if (configBean != null) {
                            Config.saveSystemConfig(configBean);
                        }

                        mHandler.sendEmptyMessage(LOAD_CONFIG_SUCCESS);
                    }
                });
    }

    public void countDown() {
        mHandler.sendEmptyMessageDelayed(COUNT_DOWN_SUCCESS, COUNT_DOWN_DELAY);
    }


    private void showNext() {
        // The first message to arrive finds the other flag false and does nothing; the second one
        // navigates. The isDestroyed check stops a late message from launching a screen after
        // teardown.
        if (mIsCountDownSuccess && mIsLoadConfigSuccess && !isDestroyed()) {
            showNext(!Config.isFirstLauncher());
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

    public int getContentViewRsId() {
        return R.layout.activity_splash;
    }
}
