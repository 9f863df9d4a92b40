/*
 * Read-only bean for one saved address: the region as province, city and area ids with their
 * names, the street text and the default flag, all strings that stay null when not filled.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One delivery address of address/delivery-address-list; is_default "1" marks the default one.
 */
public class MyAddressResp extends BaseBean {
    private String address_id;
    /**
     * Each level carries its id and its display name, so the address can be shown without looking
     * names up in the province, city and area lists.
     */
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String area_id;
    private String area_name;
    private String address;
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
