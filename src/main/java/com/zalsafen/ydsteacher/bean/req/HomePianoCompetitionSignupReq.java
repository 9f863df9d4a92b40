/*
 * Carries a name and phone for the sign-up request at sign-up/sign-up.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

/**
 * Piano competition sign-up (type "1"), the same form HomePianoCompetitionPresenter.signUp posts.
 */
public class HomePianoCompetitionSignupReq extends BaseReq {
    /**
     * A public field, so a caller could overwrite it; it stays "1" otherwise.
     */
    public String type = "1";
    public String realname;
    public String phone;

    public HomePianoCompetitionSignupReq(String realname, String phone) {
        this.realname = realname;
        this.phone = phone;
    }

    @Override
    public String getUrlPath() {
        return "sign-up/sign-up";
    }
}
