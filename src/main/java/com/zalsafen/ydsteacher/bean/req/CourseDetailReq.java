/*
 * Request for lesson/chapter-detail that carries one chapter_id. It has the same shape as
 * CataLogReq but a different path.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class CourseDetailReq extends BaseReq {

    /**
     * 本节ID
     */
    private String chapter_id;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    @Override
    public String getUrlPath() {
        return "lesson/chapter-detail";
    }
}
