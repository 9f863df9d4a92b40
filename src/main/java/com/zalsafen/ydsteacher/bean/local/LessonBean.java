/*
 * Carries one lesson's id, name, cover, description and tag image and tag name as text, exposed
 * only through getters.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

/**
 * One lesson card: name, cover, short description and an optional tag.
 */
public class LessonBean extends BaseBean {
    /**
     * The fields are protected and never assigned here, so only subclasses or outside filling give
     * them values; until then each getter returns null.
     */
    protected String lesson_id;
    protected String name;
    protected String cover_url;
    protected String desc;
    protected String tag_img;
    protected String tag_name;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag_img() {
        return tag_img;
    }

    public String getTag_name() {
        return tag_name;
    }
}
