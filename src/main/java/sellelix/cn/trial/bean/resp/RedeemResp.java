package sellelix.cn.trial.bean.resp;

/**
 *  兑换
 */
public class RedeemResp extends CreateOrderResp {
}
