package lib.comm.umengs.bean;

import android.app.Activity;

import java.io.Serializable;

import lib.comm.umengs.ShareTool;

/**
 * What is shared: link, title, description, thumbnail; showType, when not 0, picks the share text style.
 */
public class ShareDomains implements Serializable {
    public String title;
    public String desc;
    public String pic;
    public String url;
    public String from;
    public int showType;

    public ShareDomains() {
    }

    public ShareDomains(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Opens the WeChat / Moments choice for this content.
     */
    public void share(Activity act) {
        ShareTool.runShare(act, this);
    }
}
