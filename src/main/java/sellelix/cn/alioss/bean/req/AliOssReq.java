/*
 * Request bean that reports system/storage as its URL path.
 */
package sellelix.cn.alioss.bean.req;

import com.common.http.bean.BaseReq;

public class AliOssReq extends BaseReq {


    @Override
    public String getUrlPath() {
        return "system/storage";
    }
}
