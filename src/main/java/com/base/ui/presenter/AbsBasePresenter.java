/*
 * Holds the view through a WeakReference, so getView returns null before attachView, after
 * detachView, or once the view has been collected; callers must check it.
 */
package com.base.ui.presenter;

import com.base.ui.view.IBaseMvpView;

import java.lang.ref.WeakReference;

/**
 * presenter 基类：弱引用持有 view，detach 后 getView() 返回 null
 */
public abstract class AbsBasePresenter<V extends IBaseMvpView> implements IBaseMvpPresenter<V> {
    private WeakReference<V> mViewRef;

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
