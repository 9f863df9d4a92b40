package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

/**
 * Adds a homework video to a chapter; the same form as the map-based upload, so the class id goes
 * out as class_lesson_id.
 */
public class VideoPreviewReq extends BaseReq {
    private String chapter_id;
    private String class_lesson_id;
    private String cover_url;
    private String video_url;

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setClass_id(String class_id) {
        this.class_lesson_id = class_id;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String getUrlPath() {
        return "lesson/add-homework";
    }
}
