package com.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one shared preferences file, opened by init().
 */
public class PreferencesUtils {
    private static final PreferencesUtils INSTANCE = new PreferencesUtils();
    private static SharedPreferences sSp;

    public static PreferencesUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sSp = context.getApplicationContext().getSharedPreferences("prefglobal", Context.MODE_PRIVATE);
    }

    /** The shared file, or null before init(). */
    public static SharedPreferences getSp() {
        return sSp;
    }

    public void putBoolean(String key, boolean value) {
        sSp.edit().putBoolean(key, value).apply();
    }
}
