/*
 * Request that likes or unlikes a homework. It sends the homework id and an action, whose two
 * known values are the LIKE and UN_LIKE constants. Only the two-argument constructor sets action;
 * the others leave it null.
 */
package sellelix.cn.douyinplayer.bean.req;

import http.HttpRequestManager;

import request.CommonRequest;

public class LikeOrUnlikeReq extends CommonRequest {

    public String homework_id;
    public String action;
    public static final String LIKE = "vote";
    public static final String UN_LIKE = "unvote";
    public LikeOrUnlikeReq(String homework_id, String action) {
        this.homework_id = homework_id;
        this.action = action;
    }
    public LikeOrUnlikeReq() {
    }
    public LikeOrUnlikeReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return HttpRequestManager.VOTE_REQ_POSTFIX;
    }
}
