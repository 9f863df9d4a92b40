package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

/**
 * Paged request for personal messages; its page constructor assigns the inherited page field
 * directly.
 */
public class MyMsgReq extends CommonListRequest {
    public MyMsgReq() {
    }

    public MyMsgReq(int page) {
        this.page = page;
    }

    @Override
    public String postfix() {
        return "message/person";
    }
}
