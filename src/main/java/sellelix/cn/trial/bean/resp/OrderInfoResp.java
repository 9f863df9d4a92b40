/*
 * Order detail with its goods lines and getters that put a fixed label before each raw field for
 * display.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.util.List;

public class OrderInfoResp extends BaseBean {

    public String sys_order_num;
    public String address;
    public String remarks;
    public String score;
    public String connect_name;
    public String phone;
    public String school_name;
    public String price;
    public String pay_at;
    public String create_at;
    public List<Goods> list;

    public static final String ORDER_NUM_TIPS = "订单号: ";


    public String getSysOrderNum() {
        // Concatenating with an empty string turns a null order number into the text "null"
        // instead of returning null.
        return sys_order_num + "";
    }

    public String getSysOrderNumII() {
        return ORDER_NUM_TIPS + sys_order_num;
    }

    public String getRemarks() {
        return "备注：" + remarks;
    }

    public String getMoney() {
        return "实付款:￥" + price;
    }

    public String getSchoolName() {
        return "所在线下校区：" + school_name;
    }
    public String getTeacher() {
        return "校区联系人：" + connect_name;
    }

    public String getSchoolNnames() {
      // Unlike getSchoolName, returns the bare name with no label, and an empty string when the
      // name is empty.
      return Tools.isEmpty(school_name) ?"":school_name;
    }


    public String getAddress() {
        return "校区地址：" + address;
    }

    public String getPayAtTime() {
        return "支付时间：" + pay_at;
    }

    public String getCreateAtTime() {
        return "下单时间：" + create_at;
    }

    public String getScore() {
        return "x " + score;
    }

    public boolean isShowTip() {
        // True only when score is non-empty, the case in which getScore has a real value to show.
        return !Tools.isEmpty(score);
    }

    public List<Goods> getList() {
        return list;
    }
}
