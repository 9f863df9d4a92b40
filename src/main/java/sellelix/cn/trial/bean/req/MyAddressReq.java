/*
 * Request with no parameters for the delivery address list.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 获取用户的收货地址列表
 */
@ObtainPath("获取用户的收货地址列表")
public class MyAddressReq extends CommonRequest {
    @Override
    public String postfix() {
        return "address/delivery-address-list";
    }
}
