/*
 * Builds the message-wall request: the class id is set at construction and the lesson id is
 * chained on with packId.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

/**
 * Message wall above the student videos of a lesson.
 */
public class HomeMessageWallReq extends BaseReq {
    public String class_id;
    public String lesson_id;

    public HomeMessageWallReq(String class_id) {
        this.class_id = class_id;
    }

    /**
     * Returns this, so new HomeMessageWallReq(id).packId(lid) reads as one expression.
     */
    public HomeMessageWallReq packId(String packId) {
        this.lesson_id = packId;
        return this;
    }

    @Override
    public String getUrlPath() {
        return "student-style/message-wall";
    }
}
