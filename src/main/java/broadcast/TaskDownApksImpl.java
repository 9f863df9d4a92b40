package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import ent.oneweone.cn.update.DownApksHelper;

import java.io.File;

/**
 * Registered receiver for finished APK downloads: opens the system installer on the file.
 */
public class TaskDownApksImpl extends BroadcastReceiver {
    private final Context mContext;

    public TaskDownApksImpl(Context context) {
        mContext = context.getApplicationContext();
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(this, new IntentFilter(DownApksHelper.ACTION_APK_DOWNLOADED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        File apk = new File(intent.getStringExtra(DownApksHelper.EXTRA_PATH));
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(install);
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(this);
    }
}
