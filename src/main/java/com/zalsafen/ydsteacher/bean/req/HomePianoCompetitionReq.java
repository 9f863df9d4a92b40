/*
 * Parameterless request whose only override returns the piano-challenge/info path.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class HomePianoCompetitionReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "piano-challenge/info";
    }
}
