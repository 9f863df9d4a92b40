/*
 * Request that casts or withdraws a vote on a homework item, with its endpoint path taken from an
 * HttpRequestManager constant.
 */
package sellelix.cn.trial.bean.req;

import http.HttpRequestManager;
import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 点赞 / 取消点赞
 */
@ObtainPath("赞")
public class LikeOrUnlikeReq extends CommonRequest {
    /**
     * Values for action: LIKE casts the vote and UN_LIKE withdraws it.
     */
    public final static String LIKE = "vote";
    public final static String UN_LIKE = "unvote";
    public String homework_id;
    public String action;

    public LikeOrUnlikeReq(String homework_id, String action) {
        this.homework_id = homework_id;
        this.action = action;
    }

    /**
     * This constructor and the one-argument constructor leave action null, so assign LIKE or
     * UN_LIKE before use.
     */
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
