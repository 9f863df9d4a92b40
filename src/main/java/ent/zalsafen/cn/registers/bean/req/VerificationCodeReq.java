/*
 * Builds a verification-code request. Each constructor passes its arguments straight to the
 * matching RegisterCommReq constructor, and postfix returns the path constant held in
 * HttpRequestManager.
 */
package ent.zalsafen.cn.registers.bean.req;

import http.HttpRequestManager;

public class VerificationCodeReq extends RegisterCommReq {
    public VerificationCodeReq(String mobile, String code, String type, String imgKey) {
        super(mobile, code, type, imgKey);
    }

    public VerificationCodeReq(String mobile) {
        super(mobile);
    }

    public VerificationCodeReq(String mobile, String type) {
        super(mobile, type);
    }

    @Override
    public String postfix() {
        return HttpRequestManager.VERIFY_CODE_REQ_POSTFIX;
    }
}
