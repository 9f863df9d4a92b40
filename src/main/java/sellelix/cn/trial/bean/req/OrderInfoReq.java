/*
 * Request for one order's details; its only constructor requires the order id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 订单详情
 */
@ObtainPath("订单详情")
public class OrderInfoReq extends CommonRequest {

    public String order_id;

    public OrderInfoReq(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String postfix() {
        return "pay/order-info";
    }
}
