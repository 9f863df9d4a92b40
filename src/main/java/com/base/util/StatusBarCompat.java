/*
 * Colors or hides the status bar through the activity's window flags.
 */
package com.base.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与全屏
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The bar color is only drawn when the translucent flag is off and the window draws system
        // bar backgrounds, hence both flag changes before setting it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏颜色，并让内容布局留出状态栏的位置
     *
     * @param rootView 内容根布局
     * @param colorRes 颜色资源 id
     */
    public static void setStatusBarColorRes(Activity activity, View rootView, int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
        if (rootView != null) {
            // The content root then pads itself by the system window insets, keeping it below the
            // bar.
            rootView.setFitsSystemWindows(true);
        }
    }

    /** 隐藏状态栏，内容全屏 */
    public static void setStatusBarFullScreen(Activity activity) {
        // FLAG_FULLSCREEN hides the status bar; the color methods do not clear it.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
