/*
 * Request for live/homepage-live. Its instance initializer sets isAcceptSingleLogin to false on
 * each new object.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

/**
 * 获取首页底部内容
 */
public class HomeBottomInfoReq extends BaseReq {
    {
        isAcceptSingleLogin = false;
    }

    @Override
    public String getUrlPath() {
        return "live/homepage-live";
    }

}
