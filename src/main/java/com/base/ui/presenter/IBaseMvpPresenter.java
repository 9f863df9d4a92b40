package com.base.ui.presenter;

/**
 * MVP presenter：由界面 attach / detach
 */
public interface IBaseMvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
