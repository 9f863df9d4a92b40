/*
 * Wraps VideoView so that each start and pause call also notifies an optional listener, after the
 * player has handled the call.
 */
package com.zalsafen.ydsteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that reports play and pause to a listener.
 */
public class CustomVideoView extends VideoView {
    private PlayPauseListener mListener;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        mListener = listener;
    }

    @Override
    public void start() {
        super.start();
        // Fires right after super.start() on every call, whether playback begins now or only once
        // the video is prepared.
        if (mListener != null) mListener.onPlay();
    }

    @Override
    public void pause() {
        super.pause();
        if (mListener != null) mListener.onPause();
    }

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }
}
