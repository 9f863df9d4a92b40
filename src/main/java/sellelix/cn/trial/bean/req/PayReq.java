/*
 * Request to pay the order named by order_id, sent with an integer type code.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 支付
 */
@ObtainPath("支付")
public class PayReq extends CommonRequest {
    public String order_id;
    public int type;

    @Override
    public String postfix() {
        return "pay/transfer-pay";
    }
}
