/*
 * Contract a host app implements to supply context, debug flag, URLs, login handling and typeface;
 * HostHelper forwards to it.
 */
package com.library.interfaces;

import android.content.Context;
import android.graphics.Typeface;

public interface IHostInfo {

    Context getAppContext();

    boolean isDebug();

    String getHost();

    String getAboutUrl();

    String getFaqUrl();

    boolean isLogin();

    void showLogin();

    Typeface getTypeface();

    void setSingleLogin();
}
