package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;
import cn.zalsafen.common.bean.resp.MyCourseResp;

import java.util.List;

/**
 * One class of my-lesson/my-lesson with the courses bought for it.
 */
public class MyCourseOutResp extends BaseBean {
    private String class_name;
    private List<MyCourseResp> list;

    public String getClass_name() {
        return class_name;
    }

    public List<MyCourseResp> getList() {
        return list;
    }
}
