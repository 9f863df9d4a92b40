// Stand-in for the WeChat open SDK written for this project.
package com.tencent.mm.opensdk.modelbase;

/** A response from WeChat. */
public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    @Override
    public String toString() {
        return "BaseResp{type=" + getType() + ", errCode=" + errCode + ", errStr=" + errStr + "}";
    }
}
