/*
 * Logs the user out by sending a LoginOutReq. Whether the request fails or succeeds, it runs the
 * same local cleanup in exitSuccess, so the device is logged out even when the server call errors.
 * The cleanup ends by posting KEY_CMD_EXIT_SUCCESS on the default EventBus.
 */
package ent.oneweone.cn.my.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.vise.log.Logger;

import ent.oneweone.cn.my.bean.LoginOutReq;

import org.greenrobot.eventbus.EventBus;

public class Exit {
    public static void exit(final Activity act, Object params) {
        LoginOutReq loginOutReq = new LoginOutReq();
        HttpLoader.getInstance().postWithForm(loginOutReq, new HttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                exitSuccess(act);
            }

            @Override
            public void onSuccess(String bean) {
                exitSuccess(act);
            }
        });
    }

    /**
     * Deletes the token, finishes the activity, logs whether the token now reads empty and clears
     * stored user info, all before the exit event is posted, so listeners that re-check login
     * state find it cleared. A null act skips only finish; every other step still runs.
     */
    private static void exitSuccess(Activity act) {
        Tools.showToast("退出成功");
        LocalSaveServ.delToken(act);

        if (act != null) act.finish();

        Logger.e("bug", "#token cleared#" + TextUtils.isEmpty(LocalSaveServ.getToken(act)));

        // 清本地用户信息
        LocalSaveServHelper.clearUserInfos(act);

        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_EXIT_SUCCESS));
    }
}
