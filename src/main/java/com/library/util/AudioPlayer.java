/*
 * Plays one audio source through a single MediaPlayer and keeps a seek bar and two time labels
 * (current and total) in step with it. playUrl resets the player and prepares it asynchronously.
 * onPrepared then sizes the bar to the duration in milliseconds, notifies the listener and starts
 * a main-thread ticker that copies the playback position into the bar and label. Dragging the bar
 * seeks the player. stop, reset and onCompletion remove the ticker, and destroyAllViews releases
 * the player and clears the view fields.
 */
package com.library.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Plays one audio address with a MediaPlayer and keeps a seek bar and two time labels in step.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    /** What the owner hears about the player. */
    public interface AudioPlayerListener {
        void onPrepardCompletion(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void cancleDialog();
    }

    private MediaPlayer mMediaPlayer;
    private SeekBar mSeekBar;
    private TextView mCurrentTime;
    private TextView mTotalTime;
    private AudioPlayerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms until removed, and keeps ticking while paused without updating
     * anything; start and onPrepared remove it before posting, so only one loop runs at a time.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                showPosition(mMediaPlayer.getCurrentPosition());
            }
            mHandler.postDelayed(this, 500);
        }
    };

    public AudioPlayer(SeekBar seekBar, TextView currentTime, TextView totalTime) {
        mSeekBar = seekBar;
        mCurrentTime = currentTime;
        mTotalTime = totalTime;
        mSeekBar.setOnSeekBarChangeListener(this);
        // The player stays in the audio usage set here for its whole life; later calls only reset
        // and reload the data source.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    public void setListener(AudioPlayerListener listener) {
        mListener = listener;
    }

    /** Starts preparing url; the owner starts playback from onPrepardCompletion or start(). */
    public void playUrl(String url) {
        try {
            // setDataSource is only valid in the idle state, so the reset allows a second URL to
            // replace one that is already loaded or playing.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // Returns at once; the prepared state arrives later through onPrepared on this object.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // cancleDialog is called on a failed load so the owner's loading dialog closes even
            // though onPrepared never comes.
            if (mListener != null) {
                mListener.cancleDialog();
            }
        }
    }

    public void start() {
        mMediaPlayer.start();
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mProgress);
        // The null check keeps stop from failing after destroyAllViews has cleared the player.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /** Returns the player to idle; playUrl can load a new source. */
    public void reset() {
        mHandler.removeCallbacks(mProgress);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public void resetSeekBarPositon() {
        showPosition(0);
    }

    public void setAllListenerNull() {
        mListener = null;
        mSeekBar.setOnSeekBarChangeListener(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
        }
    }

    /** Frees the player and drops the views; this AudioPlayer is unusable afterwards. */
    public void destroyAllViews() {
        // reset runs first so the ticker is removed before the player is released and nulled.
        reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        mSeekBar = null;
        mCurrentTime = null;
        mTotalTime = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The bar counts in milliseconds, so its progress, the player position and seekTo all
        // share one unit.
        mSeekBar.setMax(mp.getDuration());
        mTotalTime.setText(format(mp.getDuration()));
        showPosition(0);
        if (mListener != null) {
            mListener.cancleDialog();
            mListener.onPrepardCompletion(mp);
        }
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.removeCallbacks(mProgress);
        if (mListener != null) {
            mListener.onCompletion(mp);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the ticker's own setProgress calls, which would otherwise seek the
        // player back onto itself.
        if (fromUser && mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
            mCurrentTime.setText(format(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void showPosition(int ms) {
        // Checks only the bar, not the labels, because destroyAllViews clears all of them
        // together.
        if (mSeekBar != null) {
            mSeekBar.setProgress(ms);
            mCurrentTime.setText(format(ms));
        }
    }

    /**
     * Whole seconds split into minutes and seconds, with no hour field: 125000 ms gives "02:05",
     * and 3725000 ms gives "62:05".
     */
    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}
