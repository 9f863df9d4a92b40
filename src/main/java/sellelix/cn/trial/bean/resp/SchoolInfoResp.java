/*
 * A province and its schools, built either empty or from a list.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SchoolInfoResp extends BaseBean{

    public String province;
    public List<SchoolInfo> list;

    public SchoolInfoResp(List<SchoolInfo> list) {
        this.list = list;
    }

    public SchoolInfoResp() {
    }

    public List<SchoolInfo> getList() {
        // Returns a new empty list when list is null, leaving the field itself null.
        return list == null ? new ArrayList(): list;
    }

    public void setList(List<SchoolInfo> list) {
        this.list = list;
    }
}
