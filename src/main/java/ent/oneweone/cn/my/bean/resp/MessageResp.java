package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Message bean that mixes sender, homework video, vote and comment counts, and system-message
 * fields. getType turns the integer type into a Chinese label.
 */
public class MessageResp extends BaseBean {
    public int id;
    public String msg_from_head_img;
    public String msg_nickname;
    public String is_vote;
    public String cover_url;
    public String video_url;
    public String nickname;
    public String share_url;
    public int status;
    public String msg_id;
    public int type;
    public String url;
    public String msg_type;
    public String msg_content;
    public String user_id;
    public String head_img;
    public String title;
    public String sys_msg_icon;
    public String msg_create_at;
    public String create_at;
    public int vote_num;
    public int comment_num;
    public String content;
    public int homework_id;


    public String getType() {
        String des_fix = "";
        // Types 1 to 4 map to like, comment, homework review and score gift. Any other value
        // returns an empty string.
        switch (this.type) {
            case 1:
                des_fix = "点赞";
                break;
            case 2:
                des_fix = "评论";
                break;
            case 3:
                des_fix = "作业审核";
                break;
            case 4:
                des_fix = "赠送积分";
                break;
        }
        return des_fix;
    }
}
