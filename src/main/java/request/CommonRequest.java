package request;

import com.common.http.bean.BaseReq;

/**
 * A request whose path is given by postfix().
 */
public abstract class CommonRequest extends BaseReq {

    public abstract String postfix();

    @Override
    public String getUrlPath() {
        return postfix();
    }
}
