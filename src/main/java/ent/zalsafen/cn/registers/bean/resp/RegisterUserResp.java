package ent.zalsafen.cn.registers.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Answer of login, register and password reset: the session token; is_bind_phone "1" when a phone is bound.
 */
public class RegisterUserResp extends BaseBean {
    private String token;
    private String is_bind_phone;

    public String getToken() {
        return token;
    }

    public String getIs_bind_phone() {
        return is_bind_phone;
    }
}
