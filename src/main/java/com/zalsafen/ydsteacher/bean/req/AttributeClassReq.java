/*
 * Request with no parameters of its own; its only override returns the
 * real-time-classroom/class-list path.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class AttributeClassReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "real-time-classroom/class-list";
    }
}
