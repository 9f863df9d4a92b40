/*
 * Shop home data: banner entries plus modules that each hold goods.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

public class ShoppingCityResp extends BaseBean {

    public List<BannerResp> banner;
    public List<ModuleResp> module;
}
