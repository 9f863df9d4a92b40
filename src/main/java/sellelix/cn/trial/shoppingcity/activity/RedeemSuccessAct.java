/*
 * Reuses PayResultActivity with an empty initView, so none of the parent's initView setup runs.
 */
package sellelix.cn.trial.shoppingcity.activity;

import sellelix.cn.appwidgets.shoppingcity.PayResultActivity;

public class RedeemSuccessAct extends PayResultActivity {
    @Override
    public void initView() {
    }
}
