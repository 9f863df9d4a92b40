/*
 * Adapts a Loading dialog to the ILoadingI calls, guarding show and dismiss with the dialog's
 * current state.
 */
package com.zalsafen.ydsteacher.widget.loading.loadingimpl;

import android.app.Activity;

import com.zalsafen.ydsteacher.widget.loading.ILoadingI;
import com.zalsafen.ydsteacher.widget.loading.Loading;

/**
 * Loading indicator bound to one Activity, backed by a {@link Loading} dialog.
 */
public class Loadings implements ILoadingI {
    private final Activity mAct;
    private final Loading mLoading;

    public Loadings(Activity act, String title) {
        mAct = act;
        mLoading = new Loading(act, title);
    }

    @Override
    public Activity getAct() {
        return mAct;
    }

    @Override
    public void beginDismiss() {
        // Dismissing only while shown makes repeated calls no-ops.
        if (mLoading.isShowing()) mLoading.dismiss();
    }

    @Override
    public void beginShow() {
        // Skips showing on a finishing Activity, whose window is going away, and never shows the
        // dialog twice.
        if (!mAct.isFinishing() && !mLoading.isShowing()) mLoading.show();
    }

    @Override
    public boolean isShowingI() {
        return mLoading.isShowing();
    }
}
