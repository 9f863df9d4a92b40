/*
 * Application entry point that wires up the app-wide services. attachBaseContext installs
 * MultiDex, the instance initializer registers the WeChat keys with Umeng, and onCreate stores the
 * application context statically before init sets up host info, resource and preference helpers,
 * the HTTP loader with an error interceptor, download and broadcast watchers, and Umeng share
 * settings. relogin clears the stored token and announces the logout over EventBus; onTerminate
 * unregisters the watchers.
 */
package com.zalsafen.ydsteacher;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import broadcast.BroadcastTaskImpl;
import broadcast.TaskDownApksImpl;

import com.common.http.base.BaseSubscribe;
import com.common.http.common.BaseCommonRemoteLoader;
import com.common.http.interceptor.HttpInterceptorXs;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.host.HostHelper;
import com.library.interfaces.IHostInfo;
import com.library.util.EventBusUtils;
import com.library.util.PreferencesUtils;
import com.library.util.piano.Tools;
import com.library.util.res.ResHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.vise.log.Logger;

import ent.oneweone.cn.update.DownApksHelper;
import ent.oneweone.cn.update.DownLoadManager;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;

public class MyApp extends MultiDexApplication {

    {
        // Runs in an instance initializer, so the WeChat keys are registered when the application
        // object is constructed, before attachBaseContext or onCreate.
        PlatformConfig.setWeixin(ResLibConfig.WX_APP_ID, ResLibConfig.WX_SECRET);
    }

    private static Context mApp;
    private IHostInfo mAppInfo = null;
    private static MyApp instance;
    /**
     * 获取当前Application对象
     */
    public static MyApp getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // mApp and instance must be set before init, because init hands mApp to the helpers and
        // relogin reads instance.
        mApp = getApplicationContext();
        instance = (MyApp) getApplicationContext();
        init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    public void init() {
        initAppInfo();
        ResHelper.getInstance().init(mApp);
        PreferencesUtils.getInstance().init(mApp);
        HttpLoader.getIns().init(mApp).registerHttpInterceptorXs(new HttpInterceptorXs() {
            @Override
            public void doInterceptor(boolean isSuccess, int... errCode) {
                // Only the first error code is inspected; calls with no codes or with unlisted
                // codes do nothing.
                if (errCode != null && errCode.length > 0) {
                    switch (errCode[0]) {
                        case BaseSubscribe.KICKED_OFF_LINE://用户在其他设备登录
                            Tools.showToast("用户已在其他设备登录");
                            // The shared counter lets only the response that raises it to 1
                            // trigger relogin, so a burst of kicked-offline replies logs out once;
                            // later ones only toast and log.
                            int k = BaseCommonRemoteLoader.AUTO_INCREMENT.incrementAndGet();
                            if (k == 1) {
                                relogin();
                            }
                            Logger.e("http","用户已在其他设备登录|" + k + "|");
                            break;
                        case BaseSubscribe.UN_LOGIN://请先登录
                            Tools.showToast("请先登录");
                            // Passes false where the kicked-offline case passes true through
                            // relogin(), so subscribers to KEY_IS_SINGLE_LOGIN can tell the two
                            // cases apart.
                            relogin(false);
                            break;
                        case BaseSubscribe.PROHIBIT_USED://被禁止使用
                            Tools.showToast("您被禁止使用");
                            break;
                        case BaseSubscribe.PROHIBIT_USEDII://用户被封禁
                            Tools.showToast("用户被封禁,不能登录");
                            break;
                    }
                }
            }
        });
        mTaskDownApks = DownApksHelper.startWtach(this);
        mPushTaskImpl = new BroadcastTaskImpl(this);
        umengs();
    }

    private BroadcastTaskImpl mPushTaskImpl;

    TaskDownApksImpl mTaskDownApks;

    @Override
    public void onTerminate() {
        // Each watcher is unregistered and then nulled, so a repeated call skips it.
        if(mTaskDownApks!=null){
            mTaskDownApks.unregister();
            mTaskDownApks =null;
        }
        if(mPushTaskImpl!=null){
            mPushTaskImpl.unregister();
            mPushTaskImpl = null;
        }

        DownLoadManager.getInstance().destory();

        Logger.e("task","应用终结");
        super.onTerminate();
    }

    /**
     * 获取全局的Context
     */
    public static Context getAppContext() {
        return mApp;
    }

    private void initAppInfo() {
        mAppInfo = new HostInfo();
        HostHelper.getInstance().init(mAppInfo);
    }

    private void umengs() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        MobclickAgent.setDebugMode(true);
    }

    public static void relogin(){
        relogin(true);
    }

    /**
     * Posts three events in order: code 1, KEY_CMD_EXIT_SUCCESS, then isOut under
     * KEY_IS_SINGLE_LOGIN; the log line records the token value read after the first delete.
     */
    public static void relogin(boolean isOut) {
        LocalSaveServ.delToken(instance);
        Logger.e("bug","清空token=" + LocalSaveServ.getToken(instance));
        LocalSaveServ.delToken(instance);
        EventBus.getDefault().post(new EventBusUtils.Events<Integer>(1));
        //发送广播
        EventBus.getDefault().post(new EventBusUtils.Events<Integer>(Keys.KEY_CMD_EXIT_SUCCESS));
        EventBus.getDefault().post(new EventBusUtils.Events<Boolean>(isOut,Keys.KEY_IS_SINGLE_LOGIN));
    }

    public static Typeface getTypeface(){
        return null;
    }
}
