/*
 * Holds one video entry in public fields and turns some of them into display values: counts become
 * strings, the vote flag becomes a boolean and the status code becomes a label. The static copy
 * method builds an instance from a MessageResp.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

public class VideoDetailResp extends BaseBean {
    /**
     * is_vote holds this value when the entry counts as voted; isVote compares against it.
     */
    public static final String IS_VOTE = "1";

    /**
     * Starts at 1 and is not changed by copy or any other method here.
     */
    public int page = 1;

    public int class_id;
    public int chapter_id;
    public String user_id;
    public String cover_url;
    public String video_url;
    public String share_url;
    public int status;
    public int comment_num;
    public int vote_num;
    public String head_img;
    public String nickname;
    public String title;
    public String is_vote;//是否点过赞
    public String create_at;
    public String homework_id;


    public VideoDetailResp(){}

    /**
     * Returns an empty instance for null input; otherwise copies twelve fields, leaving class_id,
     * chapter_id, create_at and page at their defaults.
     */
    public static VideoDetailResp copy(MessageResp messageBean){
        VideoDetailResp resp  = new VideoDetailResp();
        if(messageBean==null){
            return resp;
        }
        resp.cover_url = messageBean.cover_url;
        resp.video_url = messageBean.video_url;
        resp.share_url = messageBean.share_url;
        resp.status =   messageBean.status;
        resp.comment_num =   messageBean.comment_num;
        resp.vote_num =   messageBean.vote_num;
        resp.head_img =   messageBean.head_img;
        resp.nickname =   messageBean.nickname;
        resp.user_id =   messageBean.user_id;
        resp.title =   messageBean.title;
        resp.is_vote =   messageBean.is_vote;
        resp.homework_id = messageBean.homework_id;
        return resp;
    }

    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getNickname() {
        // Returns "" whenever Tools.isEmpty accepts the stored nickname, otherwise the stored
        // text.
        String nickname = "";
        if (Tools.isEmpty(this.nickname)){
            nickname += "";
        }else {
            nickname += this.nickname;
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getVoteNum() {
        // Converts the int count to text, e.g. 12 gives "12".
        return vote_num + "";
    }

    public void setVoteNum(String voteNum) {
    }

    public String getCommentNum() {
        return comment_num + "";
    }

    public boolean isVote() {

        // Calling equals on the constant keeps the result false for a null is_vote as well as for
        // "0".
        return IS_VOTE.equals(is_vote);
    }

    public void setIsVote(boolean isVote) {
        // The ternary yields "1" for true and "0" for false, matching what isVote checks.
        this.is_vote = isVote ? "1" : "0" + "";
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getStatus() {
        String str = "";
        // 0 gives "未审核", 1 gives "已通过", and every other value, such as 2 or -1, falls to default
        // and gives "拒绝".
        switch (status){
            case 0:
                str = "未审核";
                break;
            case 1:
                str = "已通过";
                break;
            default:
                str = "拒绝";
                break;
        }
        return str;
    }


}
