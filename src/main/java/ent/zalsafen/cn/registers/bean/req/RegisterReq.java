package ent.zalsafen.cn.registers.bean.req;

/**
 * Registers with phone, password, SMS code and an optional invite code, plus where the user is.
 */
public class RegisterReq extends RegisterCommReq {
    public String password;
    public String invite_code;
    public String lat;
    public String lon;

    public RegisterReq(String mobile, String password, String code, String invite) {
        super(mobile, code, "register", null);
        this.password = password;
        this.invite_code = invite;
    }

    @Override
    public String postfix() {
        return "login-exit/register-by-sms";
    }
}
