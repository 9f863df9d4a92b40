/*
 * Request with no parameters for the system configuration endpoint.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("系统配置")
public class SysConfigReq extends CommonRequest {
    @Override
    public String postfix() {
        return "system/config";
    }
}
