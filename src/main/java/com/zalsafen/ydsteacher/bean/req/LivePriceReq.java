/*
 * Request for live/get-live-purchase-information. Callers set the public live_id field directly.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class LivePriceReq extends BaseReq {
    public String live_id;

    @Override
    public String getUrlPath() {
        return "live/get-live-purchase-information";
    }
}
