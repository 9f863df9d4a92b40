package ent.zalsafen.cn.registers.bean.req;

import request.CommonRequest;

/**
 * Fields shared by the SMS code and register requests; subclasses give the path.
 */
public abstract class RegisterCommReq extends CommonRequest {
    public String phone;
    public String code;
    /**
     * What the SMS code is for: login, forget, register or bind_phone.
     */
    public String type;
    public String img_key;

    public RegisterCommReq(String mobile, String code, String type, String imgKey) {
        this.phone = mobile;
        this.code = code;
        this.type = type;
        this.img_key = imgKey;
    }

    /**
     * Registration is the default purpose.
     */
    public RegisterCommReq(String mobile) {
        this(mobile, "register");
    }

    public RegisterCommReq(String mobile, String type) {
        this.phone = mobile;
        this.type = type;
    }
}
