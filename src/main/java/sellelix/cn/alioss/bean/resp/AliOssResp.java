/*
 * Serializable holder for storage credentials: access key id, secret, security token, expiration
 * and bucket name.
 */
package sellelix.cn.alioss.bean.resp;

import java.io.Serializable;

public class AliOssResp implements Serializable {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
    public String BucketName;
}
