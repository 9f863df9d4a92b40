/*
 * Exposes Java methods to page JavaScript through @JavascriptInterface and keeps a context for
 * subclasses; goToSignUp here only writes a debug log.
 */
package com.base.util;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * 网页 JS 调用的 Java 对象，界面以匿名子类添加自己的方法
 */
public class HtmlJumps {
    protected Context mContext;

    public HtmlJumps(Context context) {
        mContext = context;
    }

    /** 网页点击报名 */
    @JavascriptInterface
    public void goToSignUp() {
        Log.d("HtmlJumps", "goToSignUp");
    }
}
