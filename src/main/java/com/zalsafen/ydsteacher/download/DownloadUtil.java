/*
 * Fetches one URL over HttpURLConnection on a new thread per call and saves it into a directory,
 * reporting progress, success or failure through a listener. Every listener call is posted to a
 * Handler on the main looper, so UI code may run inside it. The shared instance holds only that
 * Handler, so separate downloads keep no common state.
 */
package com.zalsafen.ydsteacher.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a directory on a background thread; the listener is called on the main thread.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The file is named after the URL's last path segment and written under a ".tmp" name until complete.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(saveDir);
                // The result of mkdirs is not checked; if the directory cannot be made, opening
                // the temp file throws and the failure branch reports it.
                dir.mkdirs();
                // Takes everything after the last slash, e.g. ".../a/b.mp4" gives "b.mp4".
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                File tmp = new File(dir, file.getName() + ".tmp");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 becomes an IOException, so redirects and server
                    // errors both end in onDownloadFailed.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        java.io.IOException ex = new java.io.IOException("HTTP " + conn.getResponseCode());
                        conn.disconnect();
                        throw ex;
                    }
                    // getContentLength gives -1 when the server sends no length; then every
                    // progress value below is 0.
                    long total = conn.getContentLength();
                    long sum = 0;
                    int last = -1;
                    try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            // Percent of bytes so far, e.g. 4096 of 16384 gives 25; sum is a long,
                            // so sum * 100 does not overflow on large files.
                            final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Posts only when the whole percent changes, so a known length gives
                            // one post per percent step rather than one per 8 KB read.
                            if (progress != last) {
                                last = progress;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Runs after try-with-resources has closed both streams, whether the copy
                        // finished or threw.
                        conn.disconnect();
                    }
                    // renameTo reports failure by returning false rather than throwing, so it is
                    // turned into an IOException here to reach the failure branch.
                    if (!tmp.renameTo(file)) {
                        throw new java.io.IOException("rename failed: " + file);
                    }
                    final String path = file.getAbsolutePath();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (final Exception e) {
                    // Removes any partial temp file; the listener then receives the exception as
                    // its single errMsg argument.
                    tmp.delete();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(e);
                        }
                    });
                }
            }
        }).start();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        /**
         * Varargs, but this class always passes exactly one Exception.
         */
        void onDownloadFailed(Object... errMsg);
    }
}
