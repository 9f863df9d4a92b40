package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One category tile of the daily play-along videos; type_id opens its video list.
 */
public class LessonVideoResp extends BaseBean {
    private String type_id;
    private String name;
    private String cover;

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
