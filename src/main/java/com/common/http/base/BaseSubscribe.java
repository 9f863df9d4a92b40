/*
 * Adapts an RxJava Observer of ApiResult responses onto an HttpCallback, logging each event and
 * routing every result to onError or onSuccess. Kicked-off-line and token-expiry codes take a
 * separate path that also increments a shared counter in BaseCommonRemoteLoader and flags single
 * login on HostHelper, unless that check was switched off at construction.
 */
package com.common.http.base;

import android.util.Log;

import com.common.http.bean.ApiResult;
import com.common.http.callback.HttpCallback;
import com.common.http.common.BaseCommonRemoteLoader;
import com.common.http.interceptor.HttpInterceptorXs;
import com.library.host.HostHelper;
import com.library.log.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseSubscribe<T> implements Observer<ApiResult<T>> {
    public static final int ILLEGAL_TOKEN = 14004;             // 无法登录
    public static final int TOKEN_EXPIRE = 14001;              // token过期
    public static final int UN_LOGIN = 14004;                  // 未登录
    public static final int KICKED_OFF_LINE = 14015;           // 踢人下线
    public static final java.lang.String KEY_TOKEN = "token";
    public static final int PROHIBIT_USED = 16002;             // 不允许使用
    public static final int PROHIBIT_USEDII = 140021;                // 不允许使用
    public HttpCallback mCallback;

    public boolean accept = true;
    public HttpInterceptorXs mHttpInterceptorXs;

    public BaseSubscribe(HttpCallback mCallback, boolean isAcceptSingleLogin,HttpInterceptorXs interceptorXs) {
        this.mCallback = mCallback;
        this.accept = isAcceptSingleLogin;
        this.mHttpInterceptorXs=interceptorXs;
    }

    /**
     * Leaves accept at its default true, so the single-login check stays on, and leaves the
     * interceptor null.
     */
    public BaseSubscribe(HttpCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.e("http", "onSubscribe");
    }

    @Override
    public void onNext(ApiResult<T> result) {
        if (result != null)
            Log.e("http", result.getCode() + result.getMsg() + result.getData());
        // With no callback the result is only logged, and the single-login side effects below do
        // not run either.
        if (mCallback == null) {
            return;
        }
        // 单点登录
        if (accept && mCallback != null && result != null && ((KICKED_OFF_LINE == result.code || TOKEN_EXPIRE == result.code))) {
            // Example: accept true and code 14001 gives onError(14001, msg), then the counter
            // increment and setSingleLogin, returning before isOk is checked; with accept false
            // the same code falls through to the isOk branch.
            LogUtils.e("======用户已在其他设备登录已经发生 或  token过期");
            mCallback.onError(result.getCode(), new Throwable(result.getMsg()));
            BaseCommonRemoteLoader.AUTO_INCREMENT.incrementAndGet();
            HostHelper.getInstance().setSingleLogin();
            return;
        }

        if (result == null) {
            mCallback.onError(201, new Throwable("result is empty"));
        } else {
            if (!result.isOk()) {
                mCallback.onError(result.getCode(), new Throwable(result.getMsg()));
            } else {
                if(mCallback!=null){
                    mCallback.onSuccess(result.getData());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("http", e.toString());
        // Errors raised by the stream itself use the same code 201 as a null result, with the
        // original throwable passed on.
        if (mCallback != null) {
            mCallback.onError(201, e);
        }
    }

    @Override
    public void onComplete() {
        Log.e("http", "onComplete");
    }
}
