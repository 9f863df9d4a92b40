/*
 * List request for the comments of one homework, chosen by homework_id, on the
 * homework/comment-list path.
 */
package sellelix.cn.douyinplayer.bean.req;

import request.CommonListRequest;

public class CommentListReq extends CommonListRequest {

    public String homework_id;
    public CommentListReq() {
    }
    public CommentListReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return "homework/comment-list";
    }




}
