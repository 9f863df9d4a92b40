/*
 * Request with no parameters for the recommended goods endpoint.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 推荐
 */
@ObtainPath("推荐商品")
public class RecommendGoodsReq extends CommonRequest {
    @Override
    public String postfix() {
        return "pay/recommend-goods";
    }
}
