/*
 * Request for system/config. Its initializer sets isAcceptSingleLogin to false for every instance.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

/**
 * 系统配置
 */

public class SystemConfigReq extends BaseReq {

    {
        isAcceptSingleLogin = false;
    }

    @Override
    public String getUrlPath() {
        return "system/config";
    }
}
