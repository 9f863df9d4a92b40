/*
 * Holds phone, password, code and profile values and checks that the ones a screen needs are
 * filled in, showing a toast for the first one that fails. Values come from CheckParamsBuilder,
 * whose build copies its fields into a new CheckParams. pass(type) returns true when everything
 * needed is valid. phoneCheck, pwdCheck and verifyCodeCheck use the opposite sense and return true
 * when a check fails; showTips combines them for each login or password flow. checkModifyPossword
 * works only on its arguments, not on the stored fields.
 */
package ent.oneweone.cn.registers;

import cn.zalsafen.common.widget.IRegex;

import com.library.util.piano.Tools;

public class CheckParams {

    /**
     * Public, unlike the other values, so they can also be set directly after build.
     */
    public String nickname;
    public String sign;
    private String phone;
    private String password;
    private String code;
    private String invite;
    private String old_password;

    /**
     * Values for pass(type). Any other value falls through to showTips, whose default branch
     * checks the same things as CHECK_ALL.
     */
    public static final int CHECK_ALL = 0;//检查所有
    public static final int CHECK_VERIFY = 1;//验证码
    public static final int CHECK_PHONE_LOGIN = 2;//手机密码登录
    public static final int CHECK_SMS_LOGIN = 3;//验证码登录
    public static final int CHECK_FORGET_PWD = 4;//忘记密码,验证码和新密码都要检查
    public static final int CHECK_MODIFY_PWD = 5;//修改密码,旧密码和新密码都要检查
    public static final int CHECK_SIGN = 6;
    public static final int CHECK_NICK_NAME = 7;


    /**
     * Leaves every value null; the builder is the way to fill them.
     */
    public CheckParams() {
    }

    private CheckParams(CheckParamsBuilder builder) {
        phone = builder.phone;
        password = builder.password;
        code = builder.code;
        invite = builder.invite;
        old_password = builder.old_password;
        sign = builder.sign;
        nickname = builder.nickname;
    }

    /**
     * Returns true when valid, and each branch stops at its first failure, so a call shows at most
     * one toast. Example: CHECK_SMS_LOGIN with a phone but no code goes to showTips, where
     * phoneCheck passes and verifyCodeCheck shows its toast, so the result is false.
     */
    public boolean pass(int type) {
        boolean pass = true;
        if (type == CHECK_NICK_NAME) {
            if (Tools.isEmpty(nickname)) {
                Tools.showToast("昵称能不为空");
                return false;
            }
        } else if (type == CHECK_SIGN) {
            if (Tools.isEmpty(sign)) {
                Tools.showToast("签名不能为空");
                return false;
            }
        } else if (type == CHECK_ALL) pass = showTips(CHECK_ALL);
        else if (type == CHECK_VERIFY) {
            // CHECK_VERIFY needs only the phone.
            if (phoneCheck()) return false;
        } else if (type == CHECK_MODIFY_PWD) {
            // Old password first, then new password; the phone is never checked on this path.
            if (Tools.isEmpty(old_password)) {
                Tools.showToast("旧密码不能为空");
                return false;
            } else if (Tools.isEmpty(password)) {
                Tools.showToast("新密码不能为空");
                return false;
            }
        } else pass = showTips(type);
        return pass;
    }

    public static class CheckParamsBuilder {

        public String sign;//签名
        public String nickname;//昵称
        public String phone;
        public String password;
        public String code;
        public String invite;
        public String old_password;

        public CheckParamsBuilder(String phone, String password, String code, String invite) {
            this.phone = phone;
            this.password = password;
            this.code = code;
            this.invite = invite;
        }

        public CheckParamsBuilder(String phone) {
            this.phone = phone;
        }

        //检查验证码和手机号码
        public CheckParamsBuilder(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        public CheckParamsBuilder() {
        }

        /**
         * Each setter returns the same builder, so calls can be chained before build.
         */
        public CheckParamsBuilder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CheckParamsBuilder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public CheckParamsBuilder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public CheckParamsBuilder oldPassword(String old_password) {
            this.old_password = old_password;
            return this;
        }

        public CheckParamsBuilder password(String password) {
            this.password = password;
            return this;
        }

        public CheckParamsBuilder code(String code) {
            this.code = code;
            return this;
        }

        public CheckParamsBuilder invite(String invite) {
            this.invite = invite;
            return this;
        }

        /**
         * Copies the builder's current fields into a new object; changing the builder afterwards
         * does not alter an object already built.
         */
        public CheckParams build() {
            return new CheckParams(this);
        }
    }

    /**
     * Independent of the stored fields. It checks old, new and confirm for emptiness in that
     * order, then equality. Example: new "abc" with confirm "abd" passes the empty checks, fails
     * equals, shows the mismatch toast and returns false.
     */
    public boolean checkModifyPossword(String old_password, String new_password, String new_password_confirm) {
        if (Tools.isEmpty(old_password)) {
            Tools.showToast("旧密码不能为空");
            return false;
        } else if (Tools.isEmpty(new_password)) {
            Tools.showToast("新密码不能为空");
            return false;
        } else if (Tools.isEmpty(new_password_confirm)) {
            Tools.showToast("确认新密码不能为空");
            return false;
        } else if (!new_password.equals(new_password_confirm)) {
            Tools.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Shorthand for the CHECK_ALL path, where phone, code and password must all pass.
     */
    public boolean pass() {
        return pass(CHECK_ALL);
    }

    /**
     * Returns true when valid, and the phone is checked first for every type. CHECK_SMS_LOGIN
     * falls through into the CHECK_FORGET_PWD case: both check the code, but only forget-password
     * also needs the password. Any other type, CHECK_ALL included, checks the code and then the
     * password.
     */
    public boolean showTips(int type) {
        if (phoneCheck()) return false;
        switch (type) {

            case CHECK_PHONE_LOGIN://手机密码登录
                if (pwdCheckII()) return false;
                break;
            case CHECK_SMS_LOGIN://验证码登录
            case CHECK_FORGET_PWD://忘记密码验证
                if (verifyCodeCheck()) return false;
                if (CHECK_FORGET_PWD == type)
                    if (pwdCheck()) return false;
                break;
            default:
                if (verifyCodeCheck()) return false;
                if (pwdCheck()) return false;
                break;
        }
        return true;
    }

    /**
     * Same test and toast as pwdCheck; only the CHECK_PHONE_LOGIN branch of showTips calls it.
     */
    private boolean pwdCheckII() {

        if (Tools.isEmpty(password)) {
            String txt = "密码不能为空";
            Tools.showToast(txt);
            return true;
        }
        return false;
    }

    public boolean pwdCheck() {

        if (Tools.isEmpty(password)) {
            String txt = "密码不能为空";
            Tools.showToast(txt);
            return true;
        }
        return false;
    }

    /**
     * Returns true on failure after showing a toast, which is why callers write if (phoneCheck())
     * return.
     */
    public boolean phoneCheck() {
        if (Tools.isEmpty(phone)) {
            Tools.showToast("手机号不能为空");
            return true;
        }
        return false;
    }

    /**
     * Emptiness is tested before format, so an empty code gets only the empty-field toast. A
     * non-empty code must also satisfy IRegex.isAuthCode.
     */
    public boolean verifyCodeCheck() {
        if (Tools.isEmpty(code)) {
            Tools.showToast("验证码不能为空");
            return true;
        } else if (!IRegex.isAuthCode(code)) {
            Tools.showToast("请输入4-6位验证码");
            return true;
        }
        return false;
    }


}
