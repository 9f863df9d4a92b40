/*
 * Request for lesson/lesson-info. Its lesson_id is set by the only constructor and has no accessor
 * afterwards.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class LessonDetailsReq extends BaseReq {
    /**
     * 包ID
     */
    private String lesson_id;

    public LessonDetailsReq(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    @Override
    public String getUrlPath() {
        return "lesson/lesson-info";
    }
}
