package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One class of classes/classes-list, passed whole to the student list screen.
 */
public class ClassBean extends BaseBean {
    private String class_id;
    private String class_name;
    private int count; //学员人数

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCount() {
        return count;
    }
}
