/*
 * Paged shop search request whose content field carries the search text.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 商城搜索
 */
@ObtainPath("搜索")
public class GoodSearchReq extends CommonListRequest {

    public String content;


    @Override
    public String postfix() {
        return "goods-search/search";
    }
}
