/*
 * Looks up the activity's back and challenge image views under a root view, stores them in its
 * fields, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;

public class ChallengeAcitivity_ViewBinding implements Unbinder {
  private ChallengeAcitivity target;

  @UiThread
  public ChallengeAcitivity_ViewBinding(ChallengeAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeAcitivity_ViewBinding(ChallengeAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or is not an ImageView, so the layout
    // must contain both.
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.challenge_btn = Utils.findRequiredViewAsType(source, R.id.challenge_btn, "field 'challenge_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeAcitivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.challenge_btn = null;
  }
}
