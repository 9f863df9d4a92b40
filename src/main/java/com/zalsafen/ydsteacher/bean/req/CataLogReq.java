/*
 * Request for the lesson/full-chapter path that carries a chapter_id. The chapter_id stays null
 * until setChapter_id is called.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class CataLogReq extends BaseReq {
    /**
     * 课程大章节ID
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
        return "lesson/full-chapter";
    }
}
