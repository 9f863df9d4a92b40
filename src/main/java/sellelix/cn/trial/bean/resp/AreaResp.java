/*
 * Holds one district's id and name as strings, read only through getters; a field never filled
 * stays null.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One district of address/area-list.
 */
public class AreaResp extends BaseBean {
    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }
}
