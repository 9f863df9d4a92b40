/*
 * Writes a bitmap to a file path as a JPEG at quality 90.
 */
package com.library.util.piano;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files.
 */
public class BimpUtil {

    /** Writes bitmap as a JPEG to path. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        // try-with-resources closes the stream; an IOException is only printed, so the caller
        // cannot tell the file was not written.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
