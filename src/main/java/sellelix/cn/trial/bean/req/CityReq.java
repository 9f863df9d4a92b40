/*
 * Requests the city list for the province given by province_id, the middle level between
 * ProvinceReq and AreaReq.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 获取城市列表
 */
@ObtainPath("省市区三级联动 - 城市列表")
public class CityReq extends CommonRequest {
    public String province_id;

    @Override
    public String postfix() {
        return "address/city-list";
    }
}
