/*
 * Holds one student video's author details (nickname, avatar, school, class), its text, and its
 * cover, video and share addresses, all as strings read only through getters.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * One student video of student-style/video-message; "class" is a Java keyword, so it lands in classX.
 */
public class StudentVideoBean extends BaseBean {
    private String nickname;
    private String head_img;
    private String school;
    @SerializedName("class")
    private String classX;
    private String content;
    private String cover_url;
    private String video_url;
    private String share_url;

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getSchool() {
        return school;
    }

    /**
     * Returns the value sent under the JSON key class, not classX; renaming the field keeps that
     * mapping because the annotation names the key.
     */
    public String getClassX() {
        return classX;
    }

    public String getContent() {
        return content;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getShare_url() {
        return share_url;
    }
}
