/*
 * Request with no parameters for the login award endpoint.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 登录奖励
 */
@ObtainPath("登录奖励")
public class LoginAwardReq extends CommonRequest {
    @Override
    public String postfix() {
        return "home-page/login_award";
    }
}
