/*
 * Supplies host-app data to library code through IHostInfo: application context and typeface from
 * MyApp, page URLs from Config, host URL and debug flag from BuildConfig, and login state from
 * local storage. setSingleLogin handles a forced logout by reopening the main screen, wiping
 * stored credentials and notifying listeners.
 */
package com.zalsafen.ydsteacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.interfaces.IHostInfo;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class HostInfo implements IHostInfo{

    @Override
    public Context getAppContext() {
        return MyApp.getAppContext();
    }

    @Override
    public String getAboutUrl() {
        return Config.getConfigBean().getABOUT_ME_HTML();
    }

    @Override
    public String getFaqUrl() {
        return Config.getConfigBean().getFAQ_HTML();
    }

    @Override
    public String getHost() {
        return BuildConfig.HOST_URL;
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public boolean isLogin() {
        return LocalSaveServHelper.isLogin(getAppContext());
    }

    @Override
    public void showLogin() {
        JumperHelper.launchActivity(getAppContext(), LoginActivity.class);
    }

    @Override
    public Typeface getTypeface() {
        // MyApp.getTypeface returns null, so this method yields null as well.
        return MyApp.getTypeface();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setSingleLogin() {
        Intent intent = new Intent(getAppContext(), MainActivity.class);
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
        LocalSaveServ.savePhoneNum(getAppContext(), "");
        LocalSaveServ.delToken(getAppContext());
        LocalSaveServHelper.clearUserInfos(getAppContext());
        //发送广播
        EventBus.getDefault().post(new EventBusUtils.Events<Integer>(Keys.KEY_CMD_EXIT_SUCCESS));
        // relogin deletes the token again and posts further events, flagging the logout as
        // single-login with isOut true.
        MyApp.relogin();
    }
}
