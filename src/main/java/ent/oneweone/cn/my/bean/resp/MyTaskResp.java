/*
 * Response bean for one homework item; every field is read-only through its getter except status.
 */
package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One homework to review (homework/homework-list); status "1" passed, "2" refused, as text.
 */
public class MyTaskResp extends BaseBean {
    /**
     * All fields are Strings, ids and create_at included, so any numeric or time use needs parsing
     * by the caller.
     */
    private String homework_id;
    private String title;
    private String user_id;
    private String nickname;
    private String head_img;
    private String cover_url;
    private String video_url;
    private String share_url;
    /**
     * setStatus is the only setter, so status is the one field that can change on an existing
     * object.
     */
    private String status;
    private String create_at;

    public String getHomework_id() {
        return homework_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_at() {
        return create_at;
    }
}
