/*
 * Carries only the order identifier returned when an order is created.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * 创建订单
 */
public class CreateOrderResp extends BaseBean {
    public String order_id;
}
