/*
 * One named module holding a list of goods; its only constructor takes a code passed to the
 * superclass, and toString appends the superclass output.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

public class ModuleResp extends BaseBean {

    public String module_name;
    public int module_id;
    public List<Goods> list;

    public ModuleResp(int code) {
        super(code);
    }

    @Override
    public String toString() {
        return "ModuleResp{" +
                "module_name='" + module_name + '\'' +
                ", module_id=" + module_id +
                ", list=" + list +
                "} " + super.toString();
    }
}
