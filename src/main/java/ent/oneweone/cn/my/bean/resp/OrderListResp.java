package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import ss.com.reslib.utils.TimeFormat;

/**
 * Order bean whose getters build display text: the order number, the quantity, the price in yuan
 * or in 袋鼠币, the formatted order time and a status label. Times go through TimeFormat. pay_type,
 * type and mPageType are returned or read as plain values.
 */
public class OrderListResp extends BaseBean {

    public String cover_url;
    public int goods_id;
    public String name;
    public String live_id;
    public String status;
    public int sys_status;
    public String goods_num;
    public String goods_price;
    public String sys_order_num;
    public String post_num;
    public String score;
    public int pay_type;
    public String create_at;
    public String end_time;
    public String order_id;
    public String address;
    public int  type;

    public int getPayType() {
        return pay_type;
    }

    public static final int JIFEN = 3;

    public String  getSys_order_num(){
        // Prefixes the raw number with the Chinese label for order number; a null number becomes
        // the text "null".
        return "订单号:"+sys_order_num;
    }

    public String getGoodsNum() {
        // Quantity shown as a multiplier, so a goods_num of "2" gives "x2".
        return "x" + goods_num;
    }

    public int mPageType;

    public String getName() {
        // Falls back to an empty string whenever Tools.isEmpty reports the name empty.
        return Tools.isEmpty(name) ? "" : name;
    }

    public String getCreateAt() {
        // Uses TimeFormat.formatII, whereas times() formats with TimeFormat.format.
        return "下单时间:" + TimeFormat.formatII(create_at);
    }

    public String getPrice() {
        return "¥" + goods_price;
    }
    public String getPriceII() {
        // Same raw price as getPrice, but followed by the 袋鼠币 unit instead of a yuan sign in
        // front.
        return goods_price + "袋鼠币";
    }

    public String getOrderStatus() {
        String str = "";
        // sys_status 0 to 4 map to pay now, request refund, completed, offline refund and order
        // expired. Other values return an empty string.
        switch (sys_status) {
            case 0:
                str = "去支付";
                break;
            case 1:
                str = "申请退款";
                break;
            case 2:
                str = "已完成";
                break;
            case 3:
                str = "线下退款";
                break;
            case 4:
                str = "订单失效";
                break;
        }
        return str;
    }

    public String times(){
        // Joins the formatted start and end times with a hyphen, for example "start-end".
        return TimeFormat.format(this.create_at) + "-" + TimeFormat.format(this.end_time);
    }
}
