/*
 * Request with no parameters for the home page; like HomeBannerReq, it takes its endpoint path
 * from an HttpRequestManager constant.
 */
package sellelix.cn.trial.bean.req;

import http.HttpRequestManager;
import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 首页
 */
@ObtainPath("首页")
public class HomePageReq extends CommonRequest {

    @Override
    public String postfix() {
        return HttpRequestManager.OPT_HOME_REQ_POSTFIX;
    }
}
