package com.base.ui.presenter;

/**
 * 通用请求界面，另可接收任意类型的结果
 */
public interface CommViewEx<B, P extends IBaseMvpPresenter> extends CommView<B, P> {
    <X> void optRespEx(X x, int what);
}
