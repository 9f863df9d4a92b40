/*
 * Looks up the activity's web view and progress bar by id and stores them in its fields, then sets
 * those fields to null on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;

/**
 * Binds the web view and progress bar of CourseIntroActivity and clears them again on unbind.
 */
public class CourseIntroActivity_ViewBinding implements Unbinder {
  private CourseIntroActivity target;

  @UiThread
  public CourseIntroActivity_ViewBinding(CourseIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseIntroActivity_ViewBinding(CourseIntroActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.detaliWeb = Utils.findRequiredViewAsType(source, R.id.webView, "field 'detaliWeb'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detaliWeb = null;
    target.progress = null;
  }
}
