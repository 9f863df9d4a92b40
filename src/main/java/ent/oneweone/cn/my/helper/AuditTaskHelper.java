/*
 * Posts a homework review, made of the homework id and a status, to homework/review-homework and
 * passes the result or the error code and exception to the caller's callback.
 */
package ent.oneweone.cn.my.helper;

import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.Tools;

import java.util.HashMap;
import java.util.Map;

public class AuditTaskHelper {
    public static void doHttp(String homeworkId, String status, final HttpCallback<Object> iCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("homework_id", homeworkId);
        map.put("status", status);

        HttpLoader.getInstance().post("homework/review-homework", map, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                if (iCallback != null) {
                    iCallback.onError(errorCode, e);
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                // With a null callback, neither the forwarding nor the success toast happens, so
                // the toast appears only when a caller supplied one.
                if (iCallback != null) {
                    iCallback.onSuccess(data);
                    Tools.showToast("操作成功");
                }
            }
        });
    }
}
