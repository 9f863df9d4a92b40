/*
 * Paged order list request filtered by the integer type field.
 */
package sellelix.cn.trial.bean.req;

import request.CommonListRequest;

/**
 * @description 订单列表
 */
public class OrderListReq extends CommonListRequest {

    public int type;

    @Override
    public String postfix() {
        return "order/list";
    }
}
