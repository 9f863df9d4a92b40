package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

/**
 * Holds a client id for the update-client-id path; it extends the list request type but sets no
 * page.
 */
public class PushInfoReq extends CommonListRequest {
    public String clientid;
    public PushInfoReq(String clientid) {
        this.clientid = clientid;
    }

    @Override
    public String postfix() {
        return "login-exit/update-client-id";
    }
}
