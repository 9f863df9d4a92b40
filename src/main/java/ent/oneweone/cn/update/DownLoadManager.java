/*
 * Runs HTTP downloads one at a time on a single worker thread, reached through a lazily created
 * singleton. download() first claims the target file in mRunning, so a second request for the same
 * file while the first is queued or running is dropped and gets no callback. The worker streams
 * into a sibling .tmp file, renames it onto the target, reports through the Callback and then
 * releases the claim. destory() stops the worker and clears the singleton, so the next
 * getInstance() builds a new executor and set.
 */
package ent.oneweone.cn.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP file downloads on one background thread, one file after another; a target already being
 * downloaded is not downloaded again.
 */
public class DownLoadManager {
    private static DownLoadManager sInstance;
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Claims on target files, compared by File equality; synchronized because download() adds from
     * the caller's thread while the worker thread removes.
     */
    private Set<File> mRunning = Collections.synchronizedSet(new HashSet<File>());

    public static synchronized DownLoadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownLoadManager();
        }
        return sInstance;
    }

    /**
     * Writes url to target; the callback runs on the download thread.
     */
    public void download(final String url, final File target, final Callback callback) {
        // add returns false when the file is already claimed, so a duplicate request returns at
        // once and its callback is never called.
        if (!mRunning.add(target)) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // e.g. app_1.2.apk is first written as app_1.2.apk.tmp, so the target path only
                // ever appears once fully written.
                File tmp = new File(target.getPath() + ".tmp");
                try {
                    target.getParentFile().mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any status but 200, even another 2xx, is a failure; the catch below deletes
                    // the .tmp and calls onError.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        IOException statusError = new IOException("HTTP " + conn.getResponseCode());
                        conn.disconnect();
                        throw statusError;
                    }
                    try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                    } finally {
                        conn.disconnect();
                    }
                    // renameTo signals failure by returning false rather than throwing, so it is
                    // turned into an exception here.
                    if (!tmp.renameTo(target)) {
                        throw new IOException("rename failed: " + target);
                    }
                    callback.onSuccess(target);
                } catch (Exception e) {
                    // Any failure, including a target with no parent directory or a bad URL, lands
                    // here.
                    tmp.delete();
                    callback.onError(e);
                } finally {
                    // In finally, so a finished or failed target can be requested again.
                    mRunning.remove(target);
                }
            }
        });
    }

    /**
     * Stops pending downloads; a later getInstance() starts afresh.
     */
    public void destory() {
        // Interrupts the running download; queued ones are discarded and their callbacks never
        // run.
        mExecutor.shutdownNow();
        synchronized (DownLoadManager.class) {
            sInstance = null;
        }
    }

    public interface Callback {
        void onSuccess(File file);

        void onError(Exception e);
    }
}
