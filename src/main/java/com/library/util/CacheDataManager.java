/*
 * Measures and deletes the app's internal cache directory and, when external storage is mounted,
 * its external one too. Sizes come from a recursive walk that adds up file lengths, then are shown
 * in B, KB, MB or GB with two decimals. Clearing the WebView cache removes its databases and two
 * subfolders of the internal cache.
 */
package com.library.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories.
 */
public class CacheDataManager {

    /** Size of the internal and external cache dirs as text, e.g. "0.0B", "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can be null; getFolderSize counts that as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes the WebView databases and its HTTP cache. */
    public static void clearWebCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // These WebView folders sit inside the internal cache directory, so clearAllCache removes
        // them too.
        deleteDir(new File(context.getCacheDir(), "WebView"));
        deleteDir(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    /** Deletes everything under dir and dir itself; true when all of it is gone. */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        // listFiles returns null for a plain file, which ends the recursion at the leaves.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // A directory can be deleted only once it is empty, so its children go first; a path that
        // no longer exists counts as gone.
        return !dir.exists() || dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // A null listing means a plain file, so its length is taken; a missing path yields a
        // length of 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 the raw double is printed, so 512 bytes gives "512.0B".
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // For example, 1536 bytes gives 1.5 KB, shown as "1.50KB".
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Two decimals rounded half-up; toPlainString avoids exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
