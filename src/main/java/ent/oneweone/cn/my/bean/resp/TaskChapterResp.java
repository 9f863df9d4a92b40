package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One chapter of a lesson in the homework filter; its class and chapter ids filter the list.
 */
public class TaskChapterResp extends BaseBean {
    private String class_id;
    private String chapter_id;
    private String chapter_name;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }
}
