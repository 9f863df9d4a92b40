/*
 * Holds one message record in public fields and offers getType, which turns the numeric type code
 * into a display label.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

public class MessageResp extends BaseBean {


    public String id;
    public String user_id;
    public int type;//1:点赞；2：评论; 3作业审核;4赠送积分
    public int status;//1,通过 2,拒绝 0,未审核
    public String homework_id;
    public String url;//图片和文字时，点击后进入的文字链接或图片链接
    public String cover_url;
    public String video_url;
    public String share_url;
    public int comment_num;
    public int vote_num;
    public String head_img;
    public String nickname;
    public String title;
    public String is_vote;//是否点过赞
    public String msg_id;
    public String msg_nickname;
    public String msg_from_head_img;
    public String msg_content;
    public String content;
    public String msg_type;
    public String create_at;
    public String msg_create_at;


    /**
     * Maps type 1 to 4 to its label, e.g. 2 gives "评论"; any other value, including 0, falls
     * through the switch and returns an empty string, while the int field stays reachable
     * directly.
     */
    public String getType() {
        String str = "";
        switch (type){
            case 1:
                str = "点赞";
                break;
            case 2:
                str = "评论";
                break;
            case 3:
                str = "作业审核";
                break;
            case 4:
                str = "赠送积分";
                break;
        }
        return str;
    }



}
