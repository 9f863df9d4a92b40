/*
 * Request for a video's details reached from a push notification, keyed by the id given to its
 * only constructor.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 收到推送跳转的视频详情
 */
@ObtainPath("收到推送跳转的视频详情")
public class PushVideoReq extends CommonRequest {
    public String id;

    public PushVideoReq(String id) {
        this.id = id;
    }

    @Override
    public String postfix() {
        return "homework/video-info";
    }
}
