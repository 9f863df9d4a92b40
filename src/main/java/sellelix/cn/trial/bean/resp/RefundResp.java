package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * 退款
 */
public class RefundResp extends BaseBean{
}
