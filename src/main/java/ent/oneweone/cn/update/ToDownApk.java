/*
 * Chooses where the APK goes, starts the download through DownLoadManager and, on success, sends a
 * local broadcast carrying the file's absolute path under DownApksHelper.EXTRA_PATH; a failure is
 * only logged.
 */
package ent.oneweone.cn.update;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.library.util.piano.Tools;
import com.vise.log.Logger;

import ent.oneweone.cn.update.bean.DownLoadBean;

import java.io.File;

/**
 * Downloads an APK to the app's external files and announces it to the watcher from {@link DownApksHelper}.
 */
public class ToDownApk {

    public static void exec(Context context, DownLoadBean bean) {
        // The application context is kept because the callbacks run later, on the download thread.
        final Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir("apks");
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used.
        if (dir == null) {
            dir = new File(app.getFilesDir(), "apks");
        }
        // e.g. version_name 2.1 gives <package>_2.1.apk; one version always maps to one file, so
        // DownLoadManager drops a repeat request while it still runs.
        File target = new File(dir, app.getPackageName() + "_" + bean.version_name + ".apk");
        Tools.showToast("开始下载新版本");
        DownLoadManager.getInstance().download(bean.url, target, new DownLoadManager.Callback() {
            @Override
            public void onSuccess(File file) {
                Intent intent = new Intent(DownApksHelper.ACTION_APK_DOWNLOADED);
                intent.putExtra(DownApksHelper.EXTRA_PATH, file.getAbsolutePath());
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
            }

            @Override
            public void onError(Exception e) {
                Logger.e("task", "apk download failed: " + e);
            }
        });
    }
}
