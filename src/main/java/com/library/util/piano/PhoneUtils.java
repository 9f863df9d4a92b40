/*
 * Reads the current display width and height in pixels from the context's resource display
 * metrics.
 */
package com.library.util.piano;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class PhoneUtils {

    public static int getScreenSizeWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenSizeHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
