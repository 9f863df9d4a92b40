/*
 * Request for a lesson pack's price at one school; its only constructor requires both keys, the
 * pack id as an int and the school id as a string.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 根据校区获取课程价格
 */
@ObtainPath("根据校区获取课程价格")
public class GetLessonPriceReq extends CommonRequest {

    public int pack_id;
    public String school_id;

    public GetLessonPriceReq(int pack_id, String school_id) {
        this.pack_id = pack_id;
        this.school_id = school_id;
    }

    @Override
    public String postfix() {
        return "pay/get-lesson-price";
    }
}
