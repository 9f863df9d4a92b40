package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Homework bean with author, cover, video and counts, but no title or creation time; status is
 * held as a string.
 */
public class HomeWorkResp extends BaseBean {
    public String comment_num;
    public String vote_num;
    public String homework_id;
    public String cover_url;
    public String video_url;
    public String nickname;
    public String head_img;
    public String user_id;
    public String status;
}
