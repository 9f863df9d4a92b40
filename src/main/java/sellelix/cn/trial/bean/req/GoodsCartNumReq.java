/*
 * Request with no parameters for the cart item count endpoint.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 购物车数量
 */
@ObtainPath("购物车数量")
public class GoodsCartNumReq extends CommonRequest {

    @Override
    public String postfix() {
        return "goods-cart/num";
    }
}
