package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

/**
 * One key of the piano journey (time-line/list): a lesson with its teacher comment and video; is_lock "1" means locked.
 */
public class TimeLineBean extends BaseBean {
    private String title;
    private String comment;
    private String cover_url;
    private String video_url;
    private String is_lock;

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isLock() {
        return "1".equals(is_lock);
    }
}
