package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

/**
 * Paged request for the member's homework that also holds a public type field.
 */
public class MyVideosReq extends CommonListRequest {
    public int type;

    @Override
    public String postfix() {
        return "member/my-homework";
    }
}
