/*
 * Binds MainActivity's ViewPager and bottom tab layout fields to their views by id, using either
 * the window decor view or a given root, and clears them on unbind.
 */
package com.zalsafen.ydsteacher.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.BottomTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout without these ids cannot be bound.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mViewPager'", ViewPager.class);
        target.mBottomTabLy = Utils.findRequiredViewAsType(source, R.id.bottom_tab_ly, "field 'mBottomTabLy'", BottomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mBottomTabLy = null;
    }
}
