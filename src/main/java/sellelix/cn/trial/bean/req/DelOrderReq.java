/*
 * Request that deletes one order, identified by the order_id passed to its only constructor.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 删除订单
 */
@ObtainPath("删除订单")
public class DelOrderReq extends CommonRequest {
    public String order_id;

    public DelOrderReq(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String postfix() {
        return "order/delete";
    }
}
