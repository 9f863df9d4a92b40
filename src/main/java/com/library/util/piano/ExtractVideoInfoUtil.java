package com.library.util.piano;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a frame from a local video file.
 */
public class ExtractVideoInfoUtil {
    private final String mPath;

    public ExtractVideoInfoUtil(String path) {
        mPath = path;
    }

    /** The first frame of the video. */
    public Bitmap extractFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
