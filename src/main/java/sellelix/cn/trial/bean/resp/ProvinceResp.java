/*
 * Holds one province's id and name as strings, read only through getters; a field never filled
 * stays null.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One province of address/province-list.
 */
public class ProvinceResp extends BaseBean {
    private String province_id;
    private String province_name;

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }
}
