// Stand-in for Umeng share written for this project.
package com.umeng.socialize;

import android.content.Context;

/** Process-wide share entry holding the share settings. */
public class UMShareAPI {

    private static UMShareAPI sInstance;
    public UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }
}
