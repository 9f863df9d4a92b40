/*
 * One goods line with display getters that wrap raw fields in a prefix or suffix; the price stays
 * a string and is parsed to a number only on demand.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.text.DecimalFormat;

public class Goods extends BaseBean{
    public String cart_id;
    public int goods_num;
    public String school_name;
    public String price;
    public String cover_url;
    public int goods_id;
    public String name;
    public String phone;
    public String exchange_score;

    public String getGoodsNum() {
        return "x"+ goods_num;
    }

    public String getSchoolName() {
        return Tools.isEmpty(school_name) ? "":school_name;
    }

    public String getPriceII() {
        return price+"袋鼠币";
    }

    public String getPrice() {
        return "\u00a5"+price;
    }

    /**
     * 价格转为数值，无法解析时返回 0
     */
    public float getPriceToFloat() {

        // Starts at 0, so text that is not a number, such as "abc", lands in the catch and returns
        // 0, while "12.5" returns 12.5f.
        float number = 0;
        try {
            number = Float.parseFloat(price);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        DecimalFormat format = new DecimalFormat("#.00");
        return number;
    }

    public String getExchangeScore() {
        // Uses price when exchange_score is empty, so price "30" with no exchange score shows 30
        // with the same suffix.
        return    Tools.isEmpty(exchange_score)? (price +"袋鼠币") : (exchange_score +"袋鼠币");
    }
}
