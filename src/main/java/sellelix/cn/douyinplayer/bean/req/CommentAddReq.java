/*
 * Request that posts a comment on one homework. It carries the homework id and the comment text,
 * and takes its path from HttpRequestManager. The one-argument constructor leaves content null.
 */
package sellelix.cn.douyinplayer.bean.req;

import http.HttpRequestManager;
import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("评论")
public class CommentAddReq extends CommonRequest {

    public String homework_id;
    public String content;
    public CommentAddReq(String homework_id, String content) {
        this.homework_id = homework_id;
        this.content = content;
    }
    public CommentAddReq() {
    }
    public CommentAddReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return HttpRequestManager.COMMENT_REQ_POSTFIX;
    }




}
