/*
 * Holds the score awarded for logging in, shown with an x prefix.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * 登录奖励
 */
public class LoginAwardResp extends BaseBean {
    public String score;

    public String getScore() {
        return "x"+score;
    }
}
