/*
 * Turns the light status bar flag on the window's decor view on or off.
 */
package com.base.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class MyStatusBarUtil {

    /**
     * @param isLight true：浅色状态栏、深色文字；false：深色状态栏、浅色文字
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLight) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and other
        // system UI flags stay.
        int flags = decor.getSystemUiVisibility();
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
