/*
 * Request with no parameters whose only content is the storage endpoint path it returns from
 * postfix().
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 阿里云OssBean
 */
@ObtainPath("")
public class AliOssReq extends CommonRequest {
    @Override
    public String postfix() {
        return "system/storage";
    }
}
