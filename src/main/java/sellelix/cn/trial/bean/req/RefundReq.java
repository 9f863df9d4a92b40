/*
 * Request for a refund or return on order_id, sent with an integer type code.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 退款 / 退货
 */
@ObtainPath("")
public class RefundReq extends CommonRequest {

    public int type;
    public String order_id;

    @Override
    public String postfix() {
        return "pay/refund";
    }
}
