/*
 * Paged request for homework entries. It targets the same endpoint as MyVideoReq but adds
 * homework_id, which the no-argument constructor leaves null.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

/**
 * @description 作业详情
 */
@ObtainPath("挑战赛")
public class HomeWorkInfosReq extends CommonListRequest {
    public String homework_id;

    public HomeWorkInfosReq() {
    }

    public HomeWorkInfosReq(String homework_id) {
        this.homework_id = homework_id;
    }

    @Override
    public String postfix() {
        return "lesson/my-homework";
    }
}
