/*
 * Holds one city's id and name as strings, read only through getters; a field never filled stays
 * null.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One city of address/city-list.
 */
public class CityResp extends BaseBean {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
