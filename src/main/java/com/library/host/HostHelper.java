/*
 * Process-wide singleton that forwards each IHostInfo call to the implementation registered
 * through init. Until init runs, getters return fixed fallbacks instead: null, false, or true for
 * isLogin.
 */
package com.library.host;

import android.content.Context;
import android.graphics.Typeface;

import com.library.interfaces.IHostInfo;

public class HostHelper implements IHostInfo {

    private IHostInfo mIHostInfo = null;

    private HostHelper() {}

    private static class SingletonHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, and class
         * initialization makes that thread-safe.
         */
        private static final HostHelper INSTANCE = new HostHelper();
    }

    public static final HostHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置宿主接口
     */
    public void init(IHostInfo info) {
        // Calling again replaces the host, and passing null restores the fallbacks.
        mIHostInfo = info;
    }

    @Override
    public Context getAppContext() {
        if (mIHostInfo == null)
            return null;
        return mIHostInfo.getAppContext();
    }

    @Override
    public boolean isDebug() {
        if (mIHostInfo == null)
            return false;
        return mIHostInfo.isDebug();
    }

    @Override
    public String getHost() {
        if (mIHostInfo != null)
            return mIHostInfo.getHost();
        return null;
    }

    @Override
    public String getAboutUrl() {
        if (mIHostInfo != null)
            return mIHostInfo.getAboutUrl();
        return null;
    }

    @Override
    public String getFaqUrl() {
        if (mIHostInfo != null)
            return mIHostInfo.getFaqUrl();
        return null;
    }

    @Override
    public boolean isLogin() {
        if (mIHostInfo != null)
            return mIHostInfo.isLogin();
        // With no host registered, the user counts as logged in, so callers skip the login prompt.
        return true;
    }

    @Override
    public void showLogin() {
        // Without a host this call does nothing.
        if (mIHostInfo != null)
            mIHostInfo.showLogin();
    }

    @Override
    public Typeface getTypeface() {
        if (mIHostInfo == null)
            return null;
        return mIHostInfo.getTypeface();
    }

    @Override
    public void setSingleLogin() {
        if (mIHostInfo != null)
            mIHostInfo.setSingleLogin();
    }
}
