// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A video view: the picture on a TextureView fed by {@link JZMediaManager}'s MediaPlayer, a start
 * button in the middle, a top bar and a bottom bar (time, seek bar, time, full-screen button).
 * Only one player plays at a time; starting one resets the previous one. The play position of each
 * URL is saved when playback is interrupted and resumed from there next time.
 */
public class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        SeekBar.OnSeekBarChangeListener {

    public static final int SCREEN_WINDOW_NORMAL = 0, SCREEN_WINDOW_LIST = 1, SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPARING = 1, CURRENT_STATE_PLAYING = 3,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    public int currentState = -1;
    public int currentScreen = -1;
    public Object[] dataSourceObjects;
    public int positionInList = -1;
    public ImageView startButton;
    public ViewGroup topContainer, bottomContainer;
    protected TextView currentTimeTextView, totalTimeTextView;
    protected SeekBar progressBar;
    protected FrameLayout textureViewContainer;
    protected TextureView textureView;
    protected boolean loop;
    /** Keeps the screen landscape when leaving full screen. */
    protected boolean froceLandSpace;
    /** Hides the start button (the app drives play/pause itself). */
    protected boolean cancelPlayLayout;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (JZMediaManager.player != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
                onProgress(JZMediaManager.player.getCurrentPosition(), JZMediaManager.player.getDuration());
                handler.postDelayed(this, 300);
            }
        }
    };
    private static JZVideoPlayer fullscreenPlayer;
    private FrameLayout fullWindow;
    private int normalScreen, normalOrientation;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        textureViewContainer = new FrameLayout(context);
        textureViewContainer.setBackgroundColor(Color.BLACK);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSurfaceTap();
            }
        });

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams((int) (56 * dp), (int) (56 * dp), Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });

        topContainer = new LinearLayout(context);
        topContainer.setBackgroundColor(0x66000000);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * dp), Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        bottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * dp), Gravity.BOTTOM));
        currentTimeTextView = timeText(bottom);
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(this);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalTimeTextView = timeText(bottom);
        ImageView fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(fullscreenButton, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) exitFullscreen();
                else startWindowFullscreen();
            }
        });
    }

    private TextView timeText(LinearLayout parent) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setText("00:00");
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        parent.addView(tv);
        return tv;
    }

    public void setUp(String url, int screen, Object... objects) {
        if (url != null && JZUtils.dataSourceObjectsContainsUri(dataSourceObjects, url)
                && JZVideoPlayerManager.getCurrentJzvd() == this) return;
        if (JZVideoPlayerManager.getCurrentJzvd() == this) JZVideoPlayerManager.completeAll();
        dataSourceObjects = new Object[]{url};
        currentScreen = screen;
        loop = false;
        setState(CURRENT_STATE_NORMAL);
    }

    protected Object getCurrentUrl() {
        return dataSourceObjects == null ? null : dataSourceObjects[0];
    }

    public void startVideo() {
        if (getCurrentUrl() == null || TextUtils.isEmpty(getCurrentUrl().toString())) {
            Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
            return;
        }
        JZVideoPlayerManager.completeAll();
        JZVideoPlayerManager.setCurrentJzvd(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setState(CURRENT_STATE_PREPARING);
        JZMediaManager.prepare(getCurrentUrl(), loop);
    }

    protected void togglePlay() {
        if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.player.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.player.start();
            setState(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING) {
            // Any state other than playing, pause or preparing starts the video here without
            // checking the network. JiaoZi instead shows its Wi-Fi warning dialog first when a
            // remote URL is started off Wi-Fi.
            startVideo();
        }
    }

    /** A tap on the picture pauses, unless the app drives play/pause itself. */
    protected void onSurfaceTap() {
        // In JiaoZi a tap on the picture shows or hides the control bars. This stub never hides
        // its top and bottom bars, and pauses instead.
        if (!cancelPlayLayout && currentState == CURRENT_STATE_PLAYING) togglePlay();
    }

    protected void setState(int state) {
        currentState = state;
        startButton.setVisibility(cancelPlayLayout || state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING ? GONE : VISIBLE);
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) handler.post(progressTask);
        if (state == CURRENT_STATE_NORMAL) onProgress(0, 0);
    }

    protected void onProgress(int position, int duration) {
        progressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    void onPrepared() {
        long saved = JZUtils.getSavedProgress(getContext(), getCurrentUrl());
        if (saved > 0) JZMediaManager.player.seekTo((int) saved);
        JZMediaManager.player.start();
        setState(CURRENT_STATE_PLAYING);
    }

    void onAutoCompletion() {
        JZUtils.saveProgress(getContext(), getCurrentUrl(), 0);
        onProgress(JZMediaManager.player.getDuration(), JZMediaManager.player.getDuration());
        setState(CURRENT_STATE_AUTO_COMPLETE);
    }

    void onError() {
        JZVideoPlayerManager.setCurrentJzvd(null);
        textureViewContainer.removeAllViews();
        JZMediaManager.release();
        setState(CURRENT_STATE_ERROR);
    }

    /** Back to the start state; the play position is kept for next time. */
    void onCompletion() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) exitFullscreen();
        if ((currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) && JZMediaManager.player != null) {
            JZUtils.saveProgress(getContext(), getCurrentUrl(), JZMediaManager.player.getCurrentPosition());
        }
        textureViewContainer.removeAllViews();
        textureView = null;
        setState(CURRENT_STATE_NORMAL);
    }

    // Fits the picture inside the view, keeping its aspect ratio.
    void onVideoSizeChanged(int width, int height) {
        if (textureView == null || width == 0 || height == 0) return;
        int w = textureViewContainer.getWidth(), h = textureViewContainer.getHeight();
        if (w == 0 || h == 0) return;
        float scale = Math.min(w / (float) width, h / (float) height);
        textureView.setLayoutParams(new LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (JZMediaManager.savedSurfaceTexture == null) JZMediaManager.setSurfaceTexture(surface);
        else textureView.setSurfaceTexture(JZMediaManager.savedSurfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return JZMediaManager.savedSurfaceTexture != surface;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** Seeks to the dropped fraction of the video. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (JZMediaManager.player != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            JZMediaManager.player.seekTo((int) ((long) seekBar.getProgress() * JZMediaManager.player.getDuration() / seekBar.getMax()));
        }
    }

    /** Moves the player's views over the whole window, in landscape. */
    public void startWindowFullscreen() {
        // JiaoZi builds a second player of the same class in the decor view. Here this same
        // object's child views move into a new layer, so its fields, listeners and state stay the
        // ones in use.
        Activity activity = activity(getContext());
        fullWindow = new FrameLayout(getContext());
        fullWindow.setBackgroundColor(Color.BLACK);
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            fullWindow.addView(child);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(fullWindow,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        normalScreen = currentScreen;
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        fullscreenPlayer = this;
        normalOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    void exitFullscreen() {
        while (fullWindow.getChildCount() > 0) {
            View child = fullWindow.getChildAt(0);
            fullWindow.removeViewAt(0);
            addView(child);
        }
        ((ViewGroup) fullWindow.getParent()).removeView(fullWindow);
        fullWindow = null;
        fullscreenPlayer = null;
        currentScreen = normalScreen;
        // JiaoZi returns to its fixed portrait setting. This stub restores the orientation the
        // activity had requested on entering full screen, or keeps landscape when froceLandSpace
        // is set.
        activity(getContext()).setRequestedOrientation(froceLandSpace
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : normalOrientation);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void releaseAllVideos() {
        JZVideoPlayerManager.completeAll();
    }

    /** Leaves full screen if a player is in it; false when there was nothing to do. */
    public static boolean backPress() {
        if (fullscreenPlayer == null) return false;
        fullscreenPlayer.exitFullscreen();
        return true;
    }

    /** Hides the action bar and the status bar of the screen. */
    public static void hideSupportActionBar(Context context) {
        Activity activity = activity(context);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.hide();
            }
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
