/*
 * Holds the lesson page's text fields: id, name, description, recommendation, chapter count,
 * cover, video, info and share addresses, plus a list of image addresses.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * Lesson detail page (lesson/lesson-info).
 */
public class LessonDetailResp extends BaseBean {
    private String lesson_id;
    private String name;
    private String desc;
    private String recommend;
    /**
     * The count is a String, so numeric use needs Integer.parseInt, which throws on null or
     * non-digit text.
     */
    private String chapter_count;
    private String cover_url;
    private String video_url;
    private String info_url;
    private String share_url;
    private List<String> bbs_images;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<String> getBbs_images() {
        return bbs_images;
    }
}
