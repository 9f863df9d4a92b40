/*
 * Request with no parameters for the shop home page; an instance initializer turns off the
 * inherited isAcceptSingleLogin flag.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 商城
 */
@ObtainPath("商城")
public class ShoppingCityHomePageReq extends CommonRequest {

    {
        isAcceptSingleLogin = false;
    }
    @Override
    public String postfix() {
        return "shopping-mall/homepage";
    }
}
