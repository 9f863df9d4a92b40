/*
 * Binds the view fields of the landscape course-play activity to views found by id, and later
 * clears them. The one-argument constructor uses the activity window's decor view as the search
 * root and hands off to the two-argument constructor. That constructor assigns each field through
 * Butter Knife's Utils lookups, which throw if an id is missing or the view has a different type.
 * The quoted field text in each call only names the field in that error message. unbind may run
 * once per binding, and afterwards every bound field on the activity is null again.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalsafen.ydsteacher.R;
import com.youth.banner.Banner;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class CourseDetailPlayAcitivityLand_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null and uses that null to
   * detect a second call.
   */
  private CourseDetailPlayAcitivityLand target;

  @UiThread
  public CourseDetailPlayAcitivityLand_ViewBinding(CourseDetailPlayAcitivityLand target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set; otherwise every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailPlayAcitivityLand_ViewBinding(CourseDetailPlayAcitivityLand target,
      View source) {
    // The target is stored before any lookup, so an exception part way through leaves some fields
    // set and the rest untouched.
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.shadow_view = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadow_view'");
    target.title_back_image = Utils.findRequiredViewAsType(source, R.id.title_back_image, "field 'title_back_image'", ImageView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.title_right_iv1 = Utils.findRequiredViewAsType(source, R.id.title_right_iv1, "field 'title_right_iv1'", ImageView.class);
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    // The field name and the layout id differ here: field loading comes from R.id.loading_pb.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loading'", ProgressBar.class);
    target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.previous_child_item = Utils.findRequiredViewAsType(source, R.id.previous_child_item, "field 'previous_child_item'", ImageView.class);
    target.next_child_item = Utils.findRequiredViewAsType(source, R.id.next_child_item, "field 'next_child_item'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
    target.audio_Layout = Utils.findRequiredViewAsType(source, R.id.audio_Layout, "field 'audio_Layout'", LinearLayout.class);
    target.play_control = Utils.findRequiredViewAsType(source, R.id.play_control, "field 'play_control'", ImageView.class);
    // The player is looked up as JZVideoPlayerStandard, so the layout view with this id must be
    // that class or a subclass, or the typed lookup throws.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JZVideoPlayerStandard.class);
    target.fl_catalog_list = Utils.findRequiredViewAsType(source, R.id.fl_catalog_list, "field 'fl_catalog_list'", FrameLayout.class);
    // mRecyclerView is bound from R.id.recyclerView, while the second list below uses its own id,
    // recyclerView_type4.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // chapter_info is bound from R.id.title_right_iv0, so renaming either the field or that id has
    // to keep this pairing in step.
    target.chapter_info = Utils.findRequiredViewAsType(source, R.id.title_right_iv0, "field 'chapter_info'", ImageView.class);
    // The drawing surface comes from the photo-editor library's PhotoEditorView type, with the
    // colour radio group and its two buttons bound just after it.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.rg_colors = Utils.findRequiredViewAsType(source, R.id.rg_colors, "field 'rg_colors'", RadioGroup.class);
    target.rb_red = Utils.findRequiredViewAsType(source, R.id.rb_red, "field 'rb_red'", RadioButton.class);
    target.rb_yellow = Utils.findRequiredViewAsType(source, R.id.rb_yellow, "field 'rb_yellow'", RadioButton.class);
    target.fl_type4 = Utils.findRequiredViewAsType(source, R.id.fl_type4, "field 'fl_type4'", FrameLayout.class);
    target.recyclerView_type4 = Utils.findRequiredViewAsType(source, R.id.recyclerView_type4, "field 'recyclerView_type4'", RecyclerView.class);
    target.iv_type4_background = Utils.findRequiredViewAsType(source, R.id.iv_type4_background, "field 'iv_type4_background'", ImageView.class);
    target.iv_type4_center = Utils.findRequiredViewAsType(source, R.id.iv_type4_center, "field 'iv_type4_center'", ImageView.class);
    target.fl_review_note_layout = Utils.findRequiredViewAsType(source, R.id.fl_review_note_layout, "field 'fl_review_note_layout'", FrameLayout.class);
    target.iv_note_backimage = Utils.findRequiredViewAsType(source, R.id.iv_note_backimage, "field 'iv_note_backimage'", ImageView.class);
    target.ll_question_container = Utils.findRequiredViewAsType(source, R.id.ll_question_container, "field 'll_question_container'", LinearLayout.class);
    // The three answer layouts are separate fields, so adding a fourth needs a new field, lookup
    // and clear line.
    target.ll_answer_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_answer_layout1, "field 'll_answer_layout1'", LinearLayout.class);
    target.ll_answer_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_answer_layout2, "field 'll_answer_layout2'", LinearLayout.class);
    target.ll_answer_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_answer_layout3, "field 'll_answer_layout3'", LinearLayout.class);
    target.tv_note_title = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tv_note_title'", TextView.class);
    target.iv_draw_note_play = Utils.findRequiredViewAsType(source, R.id.iv_draw_note_play, "field 'iv_draw_note_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so this.target can be nulled first while the fields are
    // still reachable through the local.
    CourseDetailPlayAcitivityLand target = this.target;
    // Calling unbind twice throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity stops
    // referencing those views; code that reads a field after unbind gets null. Any new binding
    // needs a matching line in this list.
    target.title_layout = null;
    target.shadow_view = null;
    target.title_back_image = null;
    target.title_right_iv = null;
    target.title_right_iv1 = null;
    target.title_center_tv = null;
    target.loading = null;
    target.current_time = null;
    target.total_time = null;
    target.seekBar = null;
    target.previous_child_item = null;
    target.next_child_item = null;
    target.banner = null;
    target.placeholder = null;
    target.audio_Layout = null;
    target.play_control = null;
    target.video_play = null;
    target.fl_catalog_list = null;
    target.mRecyclerView = null;
    target.iv_close = null;
    target.chapter_info = null;
    target.mPhotoEditorView = null;
    target.rg_colors = null;
    target.rb_red = null;
    target.rb_yellow = null;
    target.fl_type4 = null;
    target.recyclerView_type4 = null;
    target.iv_type4_background = null;
    target.iv_type4_center = null;
    target.fl_review_note_layout = null;
    target.iv_note_backimage = null;
    target.ll_question_container = null;
    target.ll_answer_layout1 = null;
    target.ll_answer_layout2 = null;
    target.ll_answer_layout3 = null;
    target.tv_note_title = null;
    target.iv_draw_note_play = null;
  }
}
