package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Bean for one homework entry in a list: author details, cover and video links, counts kept as
 * strings, and an integer status.
 */
public class HomeWorkListResp extends BaseBean {
    public String comment_num;
    public String cover_url;
    public String create_at;
    public String head_img;
    public String nickname;
    public String title;
    public String user_id;
    public String video_url;
    public String vote_num;
    public String homework_id;
    public int status;
}
