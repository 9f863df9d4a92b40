/*
 * Payment parameters returned by the server, one string field each, with a toString that prints
 * them all followed by the superclass output.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class PayResp extends BaseBean {

    public String params;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    /**
     * package is a Java keyword, so the JSON key "package" is bound to packageX through Gson's
     * SerializedName.
     */
    @SerializedName("package")
    public String packageX;

    public String getPackageX() {
        return packageX;
    }

    @Override
    public String toString() {
        return "PayResp{" +
                "params='" + params + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", packageX='" + packageX + '\'' +
                "} " + super.toString();
    }
}
