/*
 * Binds the preview activity's five view fields by looking up their ids in a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.CircleProgressBar;
import com.zalsafen.ydsteacher.widget.CustomVideoView;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.picture_left_back = Utils.findRequiredViewAsType(source, R.id.picture_left_back, "field 'picture_left_back'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", TextView.class);
    target.custom_progress5 = Utils.findRequiredViewAsType(source, R.id.custom_progress5, "field 'custom_progress5'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // Unbind works once: target is cleared right after this check, so a second call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture_left_back = null;
    target.mVideoView = null;
    target.iv_play = null;
    target.upload = null;
    target.custom_progress5 = null;
  }
}
