// Stand-in for Umeng share written for this project.
package com.umeng.socialize;

/** Share settings. */
public class UMShareConfig {

    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
