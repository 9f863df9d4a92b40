/*
 * Request that adds the goods item named by goods_id to the cart.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 商品添加
 */
@ObtainPath("添加商品")
public class GoodsAddReq extends CommonRequest {
    public int goods_id;

    @Override
    public String postfix() {
        return "goods-cart/add";
    }
}
