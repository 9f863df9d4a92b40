/*
 * Lets a presenter drive its screen's loading dialog and toasts without knowing the screen type.
 */
package com.base.ui.view;

import com.base.ui.presenter.IBaseMvpPresenter;

/**
 * MVP view：presenter 通过它显示加载框与提示
 */
public interface IBaseMvpView<P extends IBaseMvpPresenter> {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showToast(String msg, boolean isShort);
}
