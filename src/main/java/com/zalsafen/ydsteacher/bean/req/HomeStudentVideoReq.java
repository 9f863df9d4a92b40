/*
 * Request for student-style/video-message that carries a lesson_id, a class_id and a page number.
 * The constructors fill class_id and page, and packId fills lesson_id.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class HomeStudentVideoReq extends BaseReq {
    /**
     * 包ID
     */
    public String lesson_id;

    /**
     * Stores its argument as lesson_id and returns this, so it can be chained onto a constructor
     * call, e.g. new HomeStudentVideoReq("c1", 1).packId("p9").
     */
    public HomeStudentVideoReq packId(String packId)
    {
        this.lesson_id = packId;
        return this;
    }


    /**
     * 分类ID
     */
    private String class_id;
    /**
     * 页码
     */
    private int page;

    public HomeStudentVideoReq() {
    }

    public HomeStudentVideoReq(String class_id, int page) {
        this.class_id = class_id;
        this.page = page;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String getUrlPath() {
        return "student-style/video-message";
    }
}
