/*
 * Binds the ten @BindView fields of LessonDetailsActivity by id and clears them on unbind. The
 * avatar row, web view and scroll view are not handled here; the activity finds them itself in
 * initView.
 */
package com.zalsafen.ydsteacher.ui.home.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalsafen.ydsteacher.R;

public class LessonDetailsActivity_ViewBinding implements Unbinder {
  private LessonDetailsActivity target;

  @UiThread
  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity target) {
    // Lookups start from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view's class
    // differs; for example, player_func_layout must be a JZVideoPlayerStandard.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.player_func_layout, "field 'video_play'", JZVideoPlayerStandard.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    target.tv_entry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tv_entry'", TextView.class);
    target.tv_long_desc = Utils.findRequiredViewAsType(source, R.id.tv_long_desc, "field 'tv_long_desc'", TextView.class);
    target.lesson_title = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'lesson_title'", TextView.class);
    target.lesson_desc = Utils.findRequiredViewAsType(source, R.id.lesson_desc, "field 'lesson_desc'", TextView.class);
    target.lesson_count = Utils.findRequiredViewAsType(source, R.id.lesson_count, "field 'lesson_count'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailsActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call sets target to null
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any activity code that runs later, such as a
    // click or a data callback, would find null views.
    target.video_play = null;
    target.tv_consult = null;
    target.tv_entry = null;
    target.tv_long_desc = null;
    target.lesson_title = null;
    target.lesson_desc = null;
    target.lesson_count = null;
    target.iv_back = null;
    target.iv_share = null;
    target.ll_container = null;
  }
}
