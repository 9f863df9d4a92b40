// Stand-in for ViseLog written for this project.
package com.vise.log;

import android.util.Log;

/** Static logger forwarding to android.util.Log. */
public class Logger {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
