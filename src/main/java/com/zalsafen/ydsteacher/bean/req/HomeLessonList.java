/*
 * Parameterless request whose only override returns the lesson/lesson-list path.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class HomeLessonList extends BaseReq {

    @Override
    public String getUrlPath() {
        return "lesson/lesson-list";
    }

}
