/*
 * Holds the token text from the login answer, read through getToken only.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Answer of login-exit/login-by-password.
 */
public class LoginBean extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
