/*
 * Plays the video whose URL comes in the launch intent, in a forced-landscape player with its top
 * and bottom bars hidden. Back presses go to the player first, and pausing the activity releases
 * every player. Screen sizing uses AndroidAutoSize's CustomAdapt with a 375dp design height.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.activity.BaseActivity;
import com.library.log.LogUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.player.Player;

import me.jessyan.autosize.internal.CustomAdapt;

public class VideoPlayLandActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.video_play)
    JZVideoPlayerStandard video_play;
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_video_play_land;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

        videoPlay();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.title_back_image) {
            finish();
        }
    }

    public void videoPlay() {

        String videoUrl = getIntent().getStringExtra("key_string");
        // A null or empty URL leaves the player untouched.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (video_play != null) {
            video_play.setFroceLandSpace(true);
            video_play.topContainer.setVisibility(View.GONE);
            video_play.bottomContainer.setVisibility(View.GONE);
            // Starts playback only when the player is not already playing, so a repeated call does
            // not restart a running video.
            if (video_play.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                System.out.println("播放器状态3=播放中:" + video_play.currentState);
                Player.play(video_play,videoUrl, "", "", false);
                Player.startPlay(video_play);
            } else {
                LogUtils.e("===播放器状态3=播放中:" + video_play.currentState);
            }

        } else {
            LogUtils.e("===播放器为空");
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }


    @Override
    public void onBackPressed() {
        // The player takes the back press when it has something to undo, such as leaving full
        // screen; only otherwise does the activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();

    }
}
