// Stand-in for Umeng share written for this project.
package com.umeng.socialize;

/** Holds the platform keys the app registers. */
public class PlatformConfig {

    public static String weixinId;
    public static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
