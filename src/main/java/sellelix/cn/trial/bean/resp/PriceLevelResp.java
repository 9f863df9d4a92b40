package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One price stage of a lesson (pay/lesson-price-binning-list): months covered and price.
 */
public class PriceLevelResp extends BaseBean {
    private String binning_id;
    private int month;
    private String price;

    public String getBinning_id() {
        return binning_id;
    }

    public int getMonth() {
        return month;
    }

    public String getPrice() {
        return price;
    }
}
