package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

/**
 * One entry of the message wall above the student videos.
 */
public class MessageWallBean extends BaseBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
