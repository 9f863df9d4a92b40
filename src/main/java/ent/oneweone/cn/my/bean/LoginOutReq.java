/*
 * Logout request that targets the path login-exit/logout.
 */
package ent.oneweone.cn.my.bean;

import request.CommonRequest;

public class LoginOutReq extends CommonRequest {
    @Override
    public String postfix() {
        return "login-exit/logout";
    }
}
