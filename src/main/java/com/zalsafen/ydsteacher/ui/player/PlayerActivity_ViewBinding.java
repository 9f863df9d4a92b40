/*
 * Binds PlayerActivity's player view by looking up R.id.player under a source view and storing it
 * in mPlayer, and clears that field again on unbind.
 */
package com.zalsafen.ydsteacher.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalsafen.ydsteacher.R;

public class PlayerActivity_ViewBinding implements Unbinder {
    private PlayerActivity target;

    @UiThread
    public PlayerActivity_ViewBinding(PlayerActivity target) {
        // The one-argument form uses the activity window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or of another type, and the field
        // description string names mPlayer in that error.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", JZVideoPlayerStandard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayer = null;
    }
}
