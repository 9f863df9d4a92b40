/*
 * Paged request for the goods in the category given by cate.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 分类商品列表
 */
@ObtainPath("分类商品列表")
public class ShoppingCateListReq extends CommonListRequest {
    public int cate;

    {
        // Runs for every instance, after the superclass constructor, and turns off the inherited
        // isAcceptSingleLogin flag.
        isAcceptSingleLogin = false;
    }

    @Override
    public String postfix() {
        return "shopping-mall/cate-list";
    }
}
