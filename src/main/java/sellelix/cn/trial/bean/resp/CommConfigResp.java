/*
 * A flat set of shared configuration strings, each a public upper-case field as listed in the
 * field comment, with a toString that prints them all.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

public class CommConfigResp extends BaseBean{
    /**
     * COMMENT_SWITCH : 评论开关
     * STORAGE_URL :  存储url地址
     * ABOUT_ME_HTML : 关于我们 html
     * EXCHANGE_HTML : 商城积分兑换说明 html
     * FAQ_HTML : 常见问题
     * NATURE_MONEY_HTML : 收益说明  html
     */

    public String COMMENT_SWITCH;
    public String STORAGE_URL;
    public String ABOUT_ME_HTML;
    public String EXCHANGE_HTML;
    public String FAQ_HTML;
    public String NATURE_MONEY_HTML;

    @Override
    public String toString() {
        // Prints every field in declaration order, then appends the superclass's own toString
        // after the closing brace.
        return "CommConfigResp{" +
                "COMMENT_SWITCH='" + COMMENT_SWITCH + '\'' +
                ", STORAGE_URL='" + STORAGE_URL + '\'' +
                ", ABOUT_ME_HTML='" + ABOUT_ME_HTML + '\'' +
                ", EXCHANGE_HTML='" + EXCHANGE_HTML + '\'' +
                ", FAQ_HTML='" + FAQ_HTML + '\'' +
                ", NATURE_MONEY_HTML='" + NATURE_MONEY_HTML + '\'' +
                "} " + super.toString();
    }
}
