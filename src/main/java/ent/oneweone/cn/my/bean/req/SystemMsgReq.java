package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

/**
 * Paged request for system messages, passing the page to the parent constructor.
 */
public class SystemMsgReq extends CommonListRequest {
    public SystemMsgReq(int page) {
        super(page);
    }

    @Override
    public String postfix() {
        return "message/system";
    }
}
