/*
 * Request for one shop item's details, keyed by the integer goods_id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 商品详情
 */
@ObtainPath("商品详情")
public class GoodsDetailReq extends CommonRequest {

    public int goods_id;

    @Override
    public String postfix() {
        return "shopping-mall/detail";
    }
}
