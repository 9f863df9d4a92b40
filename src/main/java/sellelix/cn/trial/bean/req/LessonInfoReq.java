/*
 * Request for one lesson's information; the no-argument constructor leaves lesson_id at 0, so set
 * it before sending.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("课程详情")
public class LessonInfoReq extends CommonRequest {
    public int lesson_id;

    public LessonInfoReq(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public LessonInfoReq() {
    }

    @Override
    public String postfix() {
        return "lesson/lesson-info";
    }
}
