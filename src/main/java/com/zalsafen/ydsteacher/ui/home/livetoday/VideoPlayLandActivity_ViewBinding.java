/*
 * Binds the activity's video_play field to the view with id video_play under the given root, and
 * clears it again on unbind; a second unbind throws IllegalStateException.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalsafen.ydsteacher.R;

public class VideoPlayLandActivity_ViewBinding implements Unbinder {
  private VideoPlayLandActivity target;

  @UiThread
  public VideoPlayLandActivity_ViewBinding(VideoPlayLandActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayLandActivity_ViewBinding(VideoPlayLandActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a JZVideoPlayerStandard.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_play = null;
  }
}
