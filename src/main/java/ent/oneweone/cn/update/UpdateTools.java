package ent.oneweone.cn.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;

import ent.oneweone.cn.update.bean.DownLoadBean;
import ent.zalsafen.cn.update.bean.UpdateResp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

/**
 * Asks the server for the newest version; when it is newer than the installed one, offers the
 * download, which is started by posting event 111 with key "key_down_apks".
 */
public class UpdateTools {

    public static void tryUpdate(Context context, boolean showDialog) {
        tryUpdate(context, null, showDialog, true);
    }

    /**
     * @param callback   gets Boolean true when a newer version exists, else false; may be null
     * @param showDialog ask the user to update when a newer version exists
     * @param silent     no toast when the app is already up to date
     */
    public static void tryUpdate(final Context context, final CommonCallBackI callback,
                                 final boolean showDialog, final boolean silent) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        params.put("version_code", "" + ResLibConfig.getVersionCode(context));
        HttpLoader.getInstance().post("system/version", params, new HttpCallback<UpdateResp>() {
            @Override
            public void onSuccess(UpdateResp resp) {
                boolean hasNew = resp != null && !TextUtils.isEmpty(resp.downurl)
                        && parse(resp.version_code) > ResLibConfig.getVersionCode(context);
                if (callback != null) {
                    callback.doCallback(hasNew);
                }
                if (hasNew && showDialog) {
                    showUpdateDialog(context, resp);
                } else if (!hasNew && !silent) {
                    Tools.showToast("当前已是最新版本");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (callback != null) {
                    callback.doCallback(false);
                }
            }
        });
    }

    private static int parse(String versionCode) {
        try {
            return Integer.parseInt(versionCode.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A forced update has no "later" button and cannot be cancelled.
     */
    private static void showUpdateDialog(Context context, final UpdateResp resp) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (resp.version_name == null ? "" : resp.version_name))
                .setMessage(resp.content)
                .setCancelable(!resp.isForceUpdate())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBusUtils.Events<DownLoadBean> event =
                                new EventBusUtils.Events<>(new DownLoadBean(resp.downurl, resp.version_name), Keys.KEY_CMD_PERMISSION);
                        event.key = Keys.KEY_DOWN_APKS;
                        EventBus.getDefault().post(event);
                    }
                });
        if (!resp.isForceUpdate()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
