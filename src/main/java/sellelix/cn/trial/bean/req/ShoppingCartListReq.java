/*
 * Request with no parameters for the shopping cart list.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 购物车列表
 */
@ObtainPath("购物车列表")
public class ShoppingCartListReq extends CommonRequest {
    @Override
    public String postfix() {
        return "goods-cart/list";
    }
}
