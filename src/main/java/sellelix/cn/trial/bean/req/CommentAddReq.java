/*
 * Request that posts a comment on a homework item; unlike most requests here, its endpoint path
 * comes from a shared HttpRequestManager constant rather than a literal.
 */
package sellelix.cn.trial.bean.req;

import http.HttpRequestManager;
import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 新增评论
 */
@ObtainPath("评论")
public class CommentAddReq extends CommonRequest {
    public String homework_id;
    public String content;

    public CommentAddReq(String homework_id, String content) {
        this.homework_id = homework_id;
        this.content = content;
    }

    /**
     * Leaves content null; assign the public field afterwards when using this form.
     */
    public CommentAddReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return HttpRequestManager.COMMENT_REQ_POSTFIX;
    }
}
