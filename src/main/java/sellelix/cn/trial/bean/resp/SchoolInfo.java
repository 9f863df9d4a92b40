/*
 * One school with its id, name and province, exposing the name through a getter.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

public class SchoolInfo extends BaseBean {

    public int school_id;
    public String school_name;
    public String province;
    public int province_id;

    public String getSchoolName() {
        return school_name;
    }
}
