/*
 * Abstracts a loading indicator's show, dismiss and visibility checks plus its owning Activity.
 */
package com.zalsafen.ydsteacher.widget.loading;

import android.app.Activity;

public interface ILoadingI {

    Activity getAct();
    void beginDismiss();
    void beginShow();
    boolean isShowingI();

}
