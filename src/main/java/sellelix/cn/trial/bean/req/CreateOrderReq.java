/*
 * Request that creates an order, holding goods, price, contact, school and address fields as
 * strings, and serving as the base class of RedeemReq.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 创建订单
 */
@ObtainPath("订单")
public class CreateOrderReq extends CommonRequest {
    public String goods_id;
    public String phone;
    public String buy_type;
    public String binning_id;
    public String school_id;
    public String remarks;
    public String price;
    public String name;
    public String address;

    public String is_cart;

    /**
     * Integer purchase codes; buy_type is a String, so a code has to be converted to text before
     * it is assigned.
     */
    public static final int GOODS = 1;
    public static final int CLASSES = 2;
    public static final int LIVE = 3;
    public String address_id;

    /**
     * Starts at 1 on every new instance, including RedeemReq instances.
     */
    public int class_hours = 1;
    public String postmanAddress;

    @Override
    public String postfix() {
        return "pay/create-order";
    }
}
