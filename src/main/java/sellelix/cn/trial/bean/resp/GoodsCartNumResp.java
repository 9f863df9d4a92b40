/*
 * Carries just the goods count of the cart as one integer.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

public class GoodsCartNumResp extends BaseBean {
    public int goods_num;
}
