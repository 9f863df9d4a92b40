/*
 * Request that sets the quantity of the cart entry identified by cart_id to goods_num.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 修改商品数量
 */
@ObtainPath("修改商品数量")
public class GoodsChangeReq extends CommonRequest {

    public String cart_id;
    public int goods_num;

    @Override
    public String postfix() {
        return "goods-cart/change-num";
    }
}
