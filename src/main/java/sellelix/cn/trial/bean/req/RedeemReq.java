/*
 * Exchange request that inherits every CreateOrderReq field and default, adds exchange_score, and
 * overrides postfix() with its own endpoint path.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

@ObtainPath("袋鼠币兑换")
public class RedeemReq extends CreateOrderReq {

    public String exchange_score;

    public RedeemReq(String exchange_score) {
        this.exchange_score = exchange_score;
    }

    @Override
    public String postfix() {
        return "pay/score-exchange";
    }
}
