/*
 * Plays a single video from a URL in a JZVideoPlayerStandard view. Callers open the screen through
 * show, which puts the cover URL, video URL and title into the intent extras. init reads them
 * back. setViewsValue sets up the player, loads the cover into its thumbnail and starts playback,
 * and onDestroy releases all videos.
 */
package com.zalsafen.ydsteacher.ui.player;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.activity.BaseActivity;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.player)
    JZVideoPlayerStandard mPlayer;

    /**
     * These keys are shared by show and init, and both must use the same constants for the extras
     * to reach the activity.
     */
    private static final String EXTRA_COVER_URL = "extra_cover_url";
    private static final String EXTRA_VIDEO_URL = "extra_video_url";
    private static final String EXTRA_VIDEO_TITLE = "extra_video_title";

    private String mCoverUrl;
    private String mVideoUrl;
    private String mTitle;

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_player;
    }

    @Override
    public void init() {
        // With no intent or no extras the three fields stay null, and setViewsValue then closes
        // the screen.
        if (getIntent()!=null&&getIntent().getExtras()!=null) {
            mCoverUrl = getIntent().getExtras().getString(EXTRA_COVER_URL);
            mVideoUrl = getIntent().getExtras().getString(EXTRA_VIDEO_URL);
            mTitle = getIntent().getExtras().getString(EXTRA_VIDEO_TITLE);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // A missing or empty video URL ends the activity before the player is touched; the return
        // keeps setUp and startVideo from running.
        if (TextUtils.isEmpty(mVideoUrl)) {
            finish();
            return;
        }
        // SCREEN_WINDOW_NORMAL sets the player up in its inline, non-fullscreen mode.
        mPlayer.setUp(mVideoUrl
                , JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitle);

        ImageLoader.loadImage(mPlayer.thumbImageView, mCoverUrl);

        mPlayer.startVideo();
    }

    @Override
    protected void onDestroy() {
        // Playback is released before the base class teardown runs.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    public static void show(Context context, String coverUrl, String videoUrl, String videoTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COVER_URL, coverUrl);
        bundle.putString(EXTRA_VIDEO_URL, videoUrl);
        bundle.putString(EXTRA_VIDEO_TITLE, videoTitle);
        JumperHelper.launchActivity(context, PlayerActivity.class, bundle);
    }
}
