/*
 * Parameterless request whose only override returns the ys/class-list path.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class MinitorClassReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "ys/class-list";
    }
}
