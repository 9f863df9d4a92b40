package com.zalsafen.ydsteacher.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalsafen.ydsteacher.MyApp;
import com.zalsafen.ydsteacher.bean.local.ConfigBean;

import ss.com.reslib.ResLibConfig;

/**
 * App settings kept in preferences: the first-launch flag and the last system config from the server.
 */
public class Config {
    private static final String PREF = "app_config";
    private static final String KEY_FIRST_LAUNCHER = "first_launcher";
    private static final String KEY_SYSTEM_CONFIG = "system_config";

    private static ConfigBean sConfigBean;

    private static SharedPreferences pref() {
        return MyApp.getAppContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static boolean isFirstLauncher() {
        return pref().getBoolean(KEY_FIRST_LAUNCHER, true);
    }

    public static void saveFirstLauncher(boolean first) {
        pref().edit().putBoolean(KEY_FIRST_LAUNCHER, first).apply();
    }

    /**
     * Stores the config and copies the page addresses the library screens read from ResLibConfig.
     */
    public static void saveSystemConfig(ConfigBean bean) {
        sConfigBean = bean;
        pref().edit().putString(KEY_SYSTEM_CONFIG, new Gson().toJson(bean)).apply();
        applyToResLib(bean);
    }

    /**
     * Never null: an empty bean when no config was ever saved.
     */
    public static ConfigBean getConfigBean() {
        if (sConfigBean == null) {
            String json = pref().getString(KEY_SYSTEM_CONFIG, null);
            sConfigBean = json == null ? new ConfigBean() : new Gson().fromJson(json, ConfigBean.class);
            applyToResLib(sConfigBean);
        }
        return sConfigBean;
    }

    private static void applyToResLib(ConfigBean bean) {
        if (bean.CLAUSE_HTML != null) ResLibConfig.CLAUSE_HTML = bean.CLAUSE_HTML;
        if (bean.NATURE_MONEY_HTML != null) ResLibConfig.NATUREMONEY = bean.NATURE_MONEY_HTML;
        if (bean.BE_TEACHER_QRCODE != null) ResLibConfig.BE_TEACHER_QRCODE = bean.BE_TEACHER_QRCODE;
        if (bean.EXCHANGE_HTML != null) ResLibConfig.EXCHANGE = bean.EXCHANGE_HTML;
    }
}
