/*
 * Wraps one list of ClassUserTaskBean items; getList hands back that same list, which may be null.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * One page of classes/task-list.
 */
public class ClassUserTaskListBean extends BaseBean {
    private List<ClassUserTaskBean> list;

    public List<ClassUserTaskBean> getList() {
        return list;
    }
}
