package com.common.http.bean;

/**
 * The server's reply envelope: code, msg and the typed data.
 */
public class ApiResult<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == BaseBean.SUCCESS;
    }
}
