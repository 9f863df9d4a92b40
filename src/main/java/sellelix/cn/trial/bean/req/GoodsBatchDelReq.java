/*
 * Request with no parameters for the goods-cart batch-delete endpoint; no cart ids are set on it.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 清空购物车
 */
@ObtainPath("清空购物车")
public class GoodsBatchDelReq extends CommonRequest {
    @Override
    public String postfix() {
        return "goods-cart/batch-delete";
    }
}
