/*
 * Response bean for one homework video, also used as a comment row. It holds user, media, like and
 * comment data, with accessors that turn raw fields into display values. Counts become strings,
 * the is_vote text becomes a boolean, and the numeric review status becomes a Chinese label.
 */
package sellelix.cn.douyinplayer.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

public class VideoDetailResp extends BaseBean {

    public String user_id;
    public String head_img;
    public String nickname;
    public String chapter_id;
    public String class_id;
    public String is_vote;
    public String title;
    public String video_url;
    public String cover_url;
    public String share_url;
    public int vote_num;
    public int comment_num;
    public String comment_id;
    public String content;
    public String create_at;
    public int homework_id;
    public int status;//状态 0未审核 1 通过 其他拒绝


    public String getNickname() {
        // Returns the empty string when Tools.isEmpty reports the name empty, otherwise the name
        // itself.
        return Tools.isEmpty(nickname) ? "" : ("" + nickname);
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

    public String getVoteNum(){
        return ""+vote_num;
    }
    public void setVoteNum(String voteNum){
    }
    public String getCommentNum(){
        return ""+comment_num;
    }
    public static final String IS_VOTE = "1";
    public boolean isVote(){
        // Only the exact text "1" counts as liked; null, "0" or any other value gives false.
        return IS_VOTE.equals(is_vote);
    }
    public void setIsVote(boolean isVote){
        // The concatenation binds only to "0", so the field becomes "1" or "0", which isVote reads
        // back.
        this.is_vote  = isVote?"1":"0"+"";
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
    public int page = 1;

    public String getStatus() {
        String statusStr;
        // Any status other than 0 or 1 falls to the default label; for example, status 2 and
        // negative values both do.
        switch (this.status){
            case 0:
                statusStr = "未审核";
                break;
            case 1:
                statusStr = "已通过";
                break;
            default:
                statusStr = "拒绝";
                break;
        }
        return statusStr;
    }
}
