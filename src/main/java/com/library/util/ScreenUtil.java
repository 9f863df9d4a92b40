/*
 * Converts dp to pixels with rounding and reads the screen width in pixels from the display
 * metrics.
 */
package com.library.util;

import android.content.Context;

/**
 * Screen width and dp conversion.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at a
        // density of 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDpValue(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
