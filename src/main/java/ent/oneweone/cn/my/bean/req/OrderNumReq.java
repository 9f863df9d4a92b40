package ent.oneweone.cn.my.bean.req;

import request.CommonRequest;

/**
 * Plain request whose only content is the path order/count.
 */
public class OrderNumReq extends CommonRequest {

    @Override
    public String postfix() {
        return "order/count";
    }
}
