package com.library.util.res;

/**
 * 点击事件（快速点击）
 */

public class ClickUtil {

    /**
     * The time is stored even when a click is rejected, so taps 300 ms apart with clickTime 500
     * keep being rejected.
     */
    private static long lastClickTime;//上一次点击事件
    public static boolean isAlreadyClicked = false;//是否已经点击过了

    /**
     * 判断两次点击的时间间隔
     *
     * @param clickTime 两次点击事件的时间间隔
     * @return true 间隔不小于 clickTime，false 间隔小于 clickTime（快速点击）
     */
    public static boolean isFastClick(int clickTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= clickTime) {
            lastClickTime = time;
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
