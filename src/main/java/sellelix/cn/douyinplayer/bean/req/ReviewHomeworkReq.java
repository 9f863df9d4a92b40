/*
 * Request that sets the review status of the homework with the given id.
 */
package sellelix.cn.douyinplayer.bean.req;

import request.CommonRequest;

public class ReviewHomeworkReq extends CommonRequest {

    public int id;
    public int status;

    @Override
    public String postfix() {
        return "homework/review-homework";
    }
}
