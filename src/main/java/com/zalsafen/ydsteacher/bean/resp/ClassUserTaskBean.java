/*
 * Holds a homework task's name with its cover and video addresses as text; nothing here assigns
 * the fields, so getters return null until filled.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One homework task of a student (classes/task-list).
 */
public class ClassUserTaskBean extends BaseBean {
    private String homework_name;
    private String cover_url;
    private String video_url;

    public String getHomework_name() {
        return homework_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
