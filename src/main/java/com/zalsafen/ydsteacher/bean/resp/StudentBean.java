package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One student of classes/student-list, passed whole to the task list screen.
 */
public class StudentBean extends BaseBean {
    private String user_id;
    private String class_id;
    private String nickname;
    private String head_img;
    private String age;
    private int sex; //1男 2女

    public String getUser_id() {
        return user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getAge() {
        return age;
    }

    /**
     * sex 2 is a girl; any other code shows as a boy.
     */
    public boolean isGirl() {
        return sex == 2;
    }
}
