/*
 * Request that adds a delivery address, holding the address text, the province, city and area ids,
 * and a default flag as strings, and returning its endpoint path from postfix().
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 添加收货地址
 */
@ObtainPath("添加收货地址")
public class AddAddressReq extends CommonRequest {
    public String address;
    public String area_id;
    public String city_id;
    public String is_default;
    public String province_id;


    @Override
    public String postfix() {
        return "address/add-delivery-address";
    }
}
