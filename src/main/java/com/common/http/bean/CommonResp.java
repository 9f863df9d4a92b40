package com.common.http.bean;

/**
 * A reply with only a code and a message.
 */
public class CommonResp extends BaseBean {
    public int code;
    public String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
