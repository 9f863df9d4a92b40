package sellelix.cn.alioss.config;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * An asynchronous callback interface.
 *
 * @param <Request>
 * @param <Result>
 */
public interface Callback<Request, Result> {
    /**
     * Invoked when operation success
     *
     * @param request
     * @param result
     */
    void onSuccess(Request request, Result result);

    /**
     * Invoked when an exception happened. At most one of the two exceptions can be non null.
     *
     * @param request
     * @param clientException the client side exception
     * @param serviceException the service side exception
     */
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
