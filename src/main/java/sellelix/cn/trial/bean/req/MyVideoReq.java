/*
 * Paged request to lesson/my-homework with no extra fields, unlike HomeWorkInfosReq.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

@ObtainPath("我的小视频")
public class MyVideoReq extends CommonListRequest {

    @Override
    public String postfix() {
        return "lesson/my-homework";
    }
}
