/*
 * Binds the activity's background image field and later clears it. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up R.id.iv_bg in the given
 * view and stores it in the activity, and the lookup fails if the view is missing.
 */
package com.zalsafen.ydsteacher.ui.home.studentcompetition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;

public class StudentCompetitionActivity_ViewBinding implements Unbinder {
    private StudentCompetitionActivity target;

    @UiThread
    public StudentCompetitionActivity_ViewBinding(StudentCompetitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentCompetitionActivity_ViewBinding(StudentCompetitionActivity target, View source) {
        this.target = target;

        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCompetitionActivity target = this.target;
        // unbind may run once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_bg = null;
    }
}
