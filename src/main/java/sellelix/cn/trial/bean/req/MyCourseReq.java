/*
 * Request with no parameters and no paging for the lesson list endpoint.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 我的课程
 */
@ObtainPath("我的课程")
public class MyCourseReq extends CommonRequest {
    @Override
    public String postfix() {
        return "lesson/lesson-list";
    }
}
