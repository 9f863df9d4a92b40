/*
 * Sends a PushInfoReq built from pid through the form POST loader. A failure shows the exception's
 * message as a toast, and a success response is ignored without any feedback.
 */
package ent.oneweone.cn.my.helper;

import android.app.Activity;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.bean.req.PushInfoReq;

public class PushInfo {
    public static void optPushInfos(Activity act, String pid, Object params) {
        PushInfoReq infoReq = new PushInfoReq(pid);

        HttpLoader.getInstance().postWithForm(infoReq, new HttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                Tools.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String bean) {}
        });
    }

}
