/*
 * Two callbacks that switch a payment display between the RMB price and the YDS coin amount.
 */
package sellelix.cn.trial.shoppingcity.activity;

/**
 * 充值金额类型。
 * */
public interface IPayDetailListener {

    public void showRMBPrice();
    public void showYDSCoin();
}
