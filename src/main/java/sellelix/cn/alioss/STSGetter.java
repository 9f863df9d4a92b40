/*
 * Hands the OSS SDK its federation token, built from the STS fields of the response given to the
 * constructor.
 */
package sellelix.cn.alioss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import sellelix.cn.alioss.bean.resp.AliOssResp;

/**
 * OSS credential provider over the STS credentials the server returned for system/storage.
 */
public class STSGetter extends OSSFederationCredentialProvider {
    private final AliOssResp mData;

    public STSGetter(AliOssResp data) {
        mData = data;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // Each call builds a new token object from those same stored fields.
        return new OSSFederationToken(mData.AccessKeyId, mData.AccessKeySecret, mData.SecurityToken, mData.Expiration);
    }
}
