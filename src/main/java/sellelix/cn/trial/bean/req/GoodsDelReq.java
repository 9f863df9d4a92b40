/*
 * Request that deletes the single cart entry identified by cart_id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 删除
 */
@ObtainPath("删除")
public class GoodsDelReq extends CommonRequest {
    public String cart_id;

    @Override
    public String postfix() {
        return "goods-cart/delete";
    }

}
