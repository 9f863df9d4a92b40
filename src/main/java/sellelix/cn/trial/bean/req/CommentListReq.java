/*
 * Paged request for the comments on one homework item, built on CommonListRequest rather than
 * CommonRequest.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 评论列表
 */
@ObtainPath("评论列表")
public class CommentListReq extends CommonListRequest {

    public String homework_id;

    /**
     * Leaves homework_id null, so assign it before the request is used.
     */
    public CommentListReq() {

    }

    public CommentListReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return "comment/comment-list";
    }
}
