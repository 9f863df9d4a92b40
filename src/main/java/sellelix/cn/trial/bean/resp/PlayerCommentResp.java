/*
 * One comment: its id, author nickname and avatar, text and creation time.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

public class PlayerCommentResp extends BaseBean{

    public String comment_id;
    public String nickname;
    public String head_img;
    public String content;
    public String create_at;

    @Override
    public String toString() {
        // The text field is printed under the label publishContent rather than content, so logs
        // show that name.
        return "PlayerCommentResp{" +
                "comment_id='" + comment_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_img='" + head_img + '\'' +
                ", publishContent='" + content + '\'' +
                ", create_at='" + create_at + '\'' +
                "} " + super.toString();
    }
}
