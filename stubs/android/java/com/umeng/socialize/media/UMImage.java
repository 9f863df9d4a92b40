// Stand-in for Umeng share written for this project.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a drawable resource or a URL. */
public class UMImage {

    public int resId;
    public String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
