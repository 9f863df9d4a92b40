/*
 * Request for live/update-cover-img. Callers fill the public live_id and cover_url fields before
 * sending.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class MyLiveSetUploadCoverReq extends BaseReq {
    public String live_id;
    public String cover_url;

    @Override
    public String getUrlPath() {
        return "live/update-cover-img";
    }
}
