/*
 * Paged request for more items from one shop module, with module_id as an int and
 * isAcceptSingleLogin turned off on every instance.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 商城更多列表
 */
@ObtainPath("商城")
public class ShoppingMoreListReq extends CommonListRequest {

    public int module_id;

    {
        isAcceptSingleLogin = false;
    }

    @Override
    public String postfix() {
        return "shopping-mall/more-list";
    }
}
