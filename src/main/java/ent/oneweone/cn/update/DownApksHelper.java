package ent.oneweone.cn.update;

import android.content.Context;

import broadcast.TaskDownApksImpl;

/**
 * Starts the watcher that installs APKs once {@link ToDownApk} has downloaded them.
 */
public class DownApksHelper {
    public static final String ACTION_APK_DOWNLOADED = "ent.oneweone.cn.update.APK_DOWNLOADED";
    public static final String EXTRA_PATH = "path";

    public static TaskDownApksImpl startWtach(Context context) {
        return new TaskDownApksImpl(context);
    }
}
