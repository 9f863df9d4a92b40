/*
 * Posts a refund request as a form and relays its error or success to the given listener; a null
 * listener is allowed, and the result is then dropped.
 */
package sellelix.cn.trial.shoppingcity.helper;

import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

public class RefundHelper {
  public static void refund(BaseReq req, final HttpCallback<Object> listener) {
    HttpLoader.getInstance().postWithForm(req, new HttpCallback<Object>() {
      @Override
      public void onError(int code, Throwable throwable) {
        if (listener != null) {
          listener.onError(code, throwable);
        }
      }

      @Override
      public void onSuccess(Object o) {
        if (listener != null) {
          listener.onSuccess(o);
        }
      }
    });
  }
}
