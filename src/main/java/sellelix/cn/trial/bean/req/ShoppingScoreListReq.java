/*
 * Paged request for the shop's score list, with isAcceptSingleLogin turned off on every instance.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 袋鼠币分页
 */
@ObtainPath("商城")
public class ShoppingScoreListReq extends CommonListRequest {

    {
        isAcceptSingleLogin = false;
    }

    @Override
    public String postfix() {
        return "shopping-mall/score-list";
    }
}
