/*
 * Requests the district list for one city, the last level after ProvinceReq and CityReq, keyed by
 * city_id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 区县三级列表
 */
@ObtainPath("省市区三级联动 - 区县列表")
public class AreaReq extends CommonRequest {
    public String city_id;

    @Override
    public String postfix() {
        return "address/area-list";
    }
}
