package com.zalsafen.ydsteacher.download.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsafen.ydsteacher.MyApp;

import java.io.File;

/**
 * Remembers the local file a remote video URL was downloaded to.
 */
public class DownloadVideoCacheManager {
    private static final String PREF = "video_cache";

    private static SharedPreferences pref() {
        return MyApp.getAppContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static void saveVideoFilePath(String url, String path) {
        pref().edit().putString(url, path).apply();
    }

    public static String getVideoFilePath(String url) {
        return pref().getString(url, null);
    }

    /**
     * True only while the recorded file is still on disk.
     */
    public static boolean exists(String url) {
        String path = getVideoFilePath(url);
        return path != null && new File(path).exists();
    }
}
