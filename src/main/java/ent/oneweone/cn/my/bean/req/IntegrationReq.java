/*
 * Paged request for the score record list; the page constructor hands the number to
 * CommonListRequest.
 */
package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

public class IntegrationReq extends CommonListRequest {
    public IntegrationReq() {
    }

    public IntegrationReq(int page) {
        super(page);
    }

    @Override
    public String postfix() {
        return "score/note";
    }
}
