/*
 * Sends error-level lines to logcat under the fixed tag or a caller's tag; String.valueOf prints a
 * null message as the text "null".
 */
package com.library.log;

import android.util.Log;

/**
 * Error-level logging to logcat.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
