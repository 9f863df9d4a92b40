/*
 * Holds a video's title, teacher name, cover and video addresses as text; no field is assigned in
 * this class, so each getter returns null until something outside fills it.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

/**
 * One video card of the teacher-online and play-with-me lists.
 */
public class LiveBean extends BaseBean {
    private String live_name;
    private String teacher_name;
    private String cover_url;
    private String video_url;

    public String getLive_name() {
        return live_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
