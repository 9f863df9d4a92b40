/*
 * Static helpers that configure a JZVideoPlayerStandard. Every overload with three or more
 * arguments funnels into the six-argument play. That method picks setUpII or setUp, hides the top
 * and bottom bars on the teacher page or loads a thumbnail otherwise, and starts playback at once
 * only when isFull is true. In every other case the caller starts playback later through
 * startPlay.
 */
package com.zalsafen.ydsteacher.widget.player;

import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;

import ss.com.reslib.helper.AdjustHelper;

/**
 * <p>描述：视频播放帮助类</p>
 */

public class Player {

    public static void play(JZVideoPlayerStandard player, String loadUrl,String imagePath,String title) {
        // Defaults isFull to true, so playback starts immediately.
        play(player,loadUrl,imagePath,title,true);
    }

    public static void play(JZVideoPlayerStandard player, String loadUrl,String imagePath,String title,boolean isFull) {
        // isTeacher defaults to true, so no thumbnail is loaded on this path.
        play(player,loadUrl,imagePath,"",isFull,true);
    }

    public static void play(JZVideoPlayerStandard player, String loadUrl,String imagePath,String title,boolean isFull,boolean isTeacher){
        if (isFull) player.setUpII(loadUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, title);
        else player.setUp(loadUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, title);

        player.startButton.setImageResource(R.drawable.jz_click_play_selector);

        // imagePath is used only outside the teacher page.
        if (isTeacher){
            //老师讲评的页面
            player.bottomContainer.setVisibility(View.GONE);
            player.topContainer.setVisibility(View.GONE);
        }else {
            ImageLoader.setDefImage(player.thumbImageView.getContext(), player.thumbImageView,imagePath, AdjustHelper.Specification.SP_DEF);
        }

        // The thumbnail is shown fit-centred and playback begins at once; startPlay repeats this
        // start sequence for players set up without isFull.
        if(isFull){
            player.thumbImageView.setVisibility(View.VISIBLE);
            player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //开始播放，不需要其他页面的操作了
            player.startVideo();
            player.saveProgressReset();
        }
    }

    /**
     * 开始播放
     * @param player
     */
    public static void startPlay(JZVideoPlayerStandard player){
        player.startVideo();
        player.saveProgressReset();
    }

    /**
     * 停止播放
     */
    public static void stop(JZVideoPlayerStandard player) {
        if (player != null) {
            // Releases every video through the static call, not only this player; the null check
            // only decides whether that happens.
            JZVideoPlayerStandard.releaseAllVideos();
        }

    }

    public static void play(JZVideoPlayerStandard player, String videoPath) {
        // Only sets up the player, with an empty title; nothing is started.
        player.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
    }
    public static void play(JZVideoPlayerStandard player, String loadUrl,String imagePath){
       // Sets up with setUp and loads the thumbnail but does not start playback; follow it with
       // startPlay.
       play(player,loadUrl,imagePath,"",false,false);
    }
}
