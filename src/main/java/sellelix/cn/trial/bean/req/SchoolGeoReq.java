/*
 * Request for school locations whose only constructor requires longitude and latitude as strings.
 * ids() sets lesson_pack_id and returns the same instance, so the calls chain as new
 * SchoolGeoReq(lng, lat).ids(packId).
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

@ObtainPath("")
public class SchoolGeoReq extends CommonRequest {

    public int lesson_pack_id;
    public String longitude;
    public String latitude;

    public SchoolGeoReq ids(int lesson_pack_id) {
        this.lesson_pack_id = lesson_pack_id;
        return this;
    }

    public SchoolGeoReq(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String postfix() {
        return "pay/get-school-geo";
    }
}
