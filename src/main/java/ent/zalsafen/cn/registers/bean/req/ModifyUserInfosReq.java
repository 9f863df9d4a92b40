/*
 * Holds the profile fields sent in a user-update request. The one-argument constructor copies its
 * name into both nick_name and nickname, and postfix gives the endpoint path.
 */
package ent.zalsafen.cn.registers.bean.req;

import request.CommonRequest;

public class ModifyUserInfosReq extends CommonRequest {
    public String birthday;
    public String head_img;
    public String nick_name;
    public String nickname;
    public String phone;
    public String realname;
    public String sex;

    public ModifyUserInfosReq(String nick_name) {
        this.nick_name = nick_name;
        this.nickname = nick_name;
    }

    public ModifyUserInfosReq() {
    }

    @Override
    public String postfix() {
        return "login-exit/user-update";
    }
}
