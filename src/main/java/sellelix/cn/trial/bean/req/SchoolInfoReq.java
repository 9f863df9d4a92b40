/*
 * Request for the school area list of a lesson pack; ids() sets lesson_pack_id and returns this,
 * which allows new SchoolInfoReq().ids(packId).
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("校区")
public class SchoolInfoReq extends CommonRequest {

    public int lesson_pack_id;

    public SchoolInfoReq ids(int lesson_pack_id) {
        this.lesson_pack_id = lesson_pack_id;
        return this;
    }

    @Override
    public String postfix() {
        return "pay/school-area-list";
    }

}
