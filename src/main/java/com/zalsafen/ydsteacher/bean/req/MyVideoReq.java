/*
 * Paged homework request whose path depends on two flags. The page number comes from the
 * constructor.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class MyVideoReq extends BaseReq {

    public int page = 1;
    public int type = 0;


    public boolean isStudent = false;

    public boolean isAudit = false;


    public MyVideoReq(int page) {
        this.page = page;
    }

    /**
     * Only isStudent and isAudit both true select member/my-homework. Every other combination
     * gives lesson/my-homework.
     */
    @Override
    public String getUrlPath() {

        if (isStudent) {
            if (isAudit) {
                return "member/my-homework";
            } else {
                return "lesson/my-homework";
            }

        }

        return "lesson/my-homework";
    }
}
