package com.common.http.interceptor;

/**
 * Sees the code of every reply, after the callback got it.
 */
public interface HttpInterceptorXs {
    void doInterceptor(boolean isSuccess, int... errCode);
}
