/*
 * Request with no parameters for the home banner, whose endpoint path comes from an
 * HttpRequestManager constant.
 */
package sellelix.cn.trial.bean.req;

import http.HttpRequestManager;
import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 首页Banner
 */
@ObtainPath("首页")
public class HomeBannerReq extends CommonRequest {
    @Override
    public String postfix() {
        return HttpRequestManager.OPT_HOME_BANNER_REQ_POSTFIX;
    }
}
