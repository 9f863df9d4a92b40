/*
 * Sends a homework review decision to the "homework/review-homework" endpoint and relays the
 * outcome to a callback. The int overload only packs the homework id and status into a request map
 * and hands it to the BaseReq overload, which does the posting.
 */
package sellelix.cn.douyinplayer.helper;

import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.Tools;

import sellelix.cn.douyinplayer.bean.req.ReviewHomeworkReq;

public class ReviewHomeWorkHelper {
    public static void doHttp(int homeId, int status, HttpCallback<Object> iCallback) {
        ReviewHomeworkReq req = new ReviewHomeworkReq();
        req.map.put("homework_id", homeId);
        req.map.put("status", status);
        doHttp(req, iCallback);
    }

    /**
     * A null callback is allowed. The post still goes out, but both outcomes are dropped and no
     * success toast appears, because the toast sits inside the null check.
     */
    public static void doHttp(BaseReq req, final HttpCallback<Object> iCallback) {
        HttpLoader.getInstance().post("homework/review-homework", req.map, new HttpCallback<Object>() {
            @Override
            public void onError(int code, Throwable e) {
                if (iCallback != null) {
                    iCallback.onError(code, e);
                }
            }

            @Override
            public void onSuccess(Object detailRespList) {
                if (iCallback != null) {
                    iCallback.onSuccess(detailRespList);
                    Tools.showToast("成功");
                }
            }
        });
    }

}
