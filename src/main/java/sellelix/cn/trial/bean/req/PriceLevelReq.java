/*
 * Request for the price tier list of the lesson pack given by lesson_pack_id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("价格分档")
public class PriceLevelReq extends CommonRequest {
    public int lesson_pack_id;


    @Override
    public String postfix() {
        return "pay/lesson-price-binning-list";
    }
}
