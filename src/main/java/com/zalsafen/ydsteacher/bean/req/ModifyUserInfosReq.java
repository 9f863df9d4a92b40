/*
 * Request for member/update-info whose profile fields are public and set directly by the caller.
 * Any field left unset stays null.
 */
package com.zalsafen.ydsteacher.bean.req;

import com.common.http.bean.BaseReq;

public class ModifyUserInfosReq extends BaseReq {
    /**
     * 昵称
     */
    public String nick_name;
    /**
     * 性别
     */
    public String sex;
    /**
     * 真实姓名
     */
    public String realname;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 头像
     */
    public String head_img;
    /**
     * 电话
     */
    public String phone;

    public String nickname;

    /**
     * Writes the same name to both nick_name and nickname, so the name is carried under either
     * field name.
     */
    public ModifyUserInfosReq(String nickname) {
        this.nick_name = nickname;
        this.nickname = nickname;
    }

    public ModifyUserInfosReq() {
    }

    @Override
    public String getUrlPath() {
        return "member/update-info";
    }
}
