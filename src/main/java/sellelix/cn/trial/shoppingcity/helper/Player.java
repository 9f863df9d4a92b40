/*
 * Sets up and controls a list-style JZVideoPlayerStandard. The shorter play overloads fill in
 * defaults, and all of them end in the six-argument play. That method sets the source, swaps the
 * start button image, then either hides the control bars or loads the thumbnail, and optionally
 * starts playback at once. stop releases every player, not just the one passed in.
 */
package sellelix.cn.trial.shoppingcity.helper;

import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ss.com.reslib.helper.AdjustHelper;

public class Player {

  public static void play(JZVideoPlayerStandard player, String url, String img, String title) {
    play(player, url, img, title, true);
  }

  public static void play(JZVideoPlayerStandard player, String url, String img, String title, boolean autoPlay) {
    // The given title is not forwarded: an empty title and needHide true are passed on.
    play(player, url, img, "", autoPlay, true);
  }

  public static void play(JZVideoPlayerStandard player, String url, String img) {
    play(player, url, img, "", false, false);
  }

  /**
   * Goes through the four-argument overload, so autoPlay and needHide both end up true.
   */
  public static void play(JZVideoPlayerStandard player, String url) {
    play(player, url, "", "");
  }

  /**
   * needHide hides the top and bottom bars instead of loading img into the thumbnail. autoPlay picks
   * setUpII over setUp and also starts playback straight away.
   */
  public static void play(JZVideoPlayerStandard player, String url, String img, String title, boolean autoPlay, boolean needHide) {
    if (autoPlay) player.setUpII(url, JZVideoPlayer.SCREEN_WINDOW_LIST, title);
    else player.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST, title);

    player.startButton.setImageResource(R.drawable.jz_click_play_selector);

    if (needHide) {
      player.bottomContainer.setVisibility(View.GONE);
      player.topContainer.setVisibility(View.GONE);
    } else {
      ImageView imageView = player.thumbImageView;
      ImageLoader.setDefImage(imageView.getContext(), imageView, img, AdjustHelper.Specification.SP_DEF);
    }
    // With autoPlay the thumbnail is forced visible and fit-centred before playback starts, even
    // when needHide skipped loading an image into it.
    if (autoPlay) {
      ImageView imageView = player.thumbImageView;
      imageView.setVisibility(View.VISIBLE);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      player.startVideo();
      player.saveProgressReset();
    }
  }

  public static void startPlay(JZVideoPlayerStandard player) {
    player.startVideo();
    player.saveProgressReset();
  }

  /**
   * releaseAllVideos is static, so the player argument only serves as a null guard.
   */
  public static void stop(JZVideoPlayerStandard player) {
    if (player != null) {
      JZVideoPlayerStandard.releaseAllVideos();
    }
  }
}
