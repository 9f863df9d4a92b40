/*
 * Request with no parameters for the province list, the first level before CityReq and AreaReq.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 获取省份列表
 */
@ObtainPath("省市区三级联动 - 省份列表")
public class ProvinceReq extends CommonRequest {
    @Override
    public String postfix() {
        return "address/province-list";
    }
}
