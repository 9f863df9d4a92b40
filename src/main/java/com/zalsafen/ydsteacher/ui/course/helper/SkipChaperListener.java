/*
 * Callbacks through which CourseDetailHelper asks its host to fetch fourth-level items by chapter
 * id, show one item, set the third-level title and show a message.
 */
package com.zalsafen.ydsteacher.ui.course.helper;

import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailResp;

public interface SkipChaperListener {

    /**
     * 获取第四节数据
     */
    void getFourthData(String chapterId);

    /**
     * 设置第四节数据
     * @param coursedetail
     */
    void setFourthData(CatalogCourseDetailResp coursedetail);

    /**
     * 设置第三节标题
     * @param title
     */
    void setTitleThird(String title);

    void showMsg(String msg);

}
