/*
 * Request that saves changes to an existing delivery address; it mirrors AddAddressReq's fields
 * and adds address_id to select the address being edited.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 修改收货地址
 */
@ObtainPath("修改收货地址内容")
public class ModifyAddressReq extends CommonRequest {

    public String address_id;
    public String address;
    public String area_id;
    public String city_id;
    public String is_default;
    public String province_id;

    @Override
    public String postfix() {
        return "address/save-delivery-address";
    }

}
