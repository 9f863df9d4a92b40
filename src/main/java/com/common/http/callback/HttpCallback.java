package com.common.http.callback;

/**
 * Result of one request. The type argument of the (anonymous) subclass types the reply's data.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, Throwable e);
}
