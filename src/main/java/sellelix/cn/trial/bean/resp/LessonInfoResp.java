/*
 * One course, course pack or live session detail, with display getters that join raw fields into
 * labelled strings. Purchase state comes from two places: isBuy tests class_id, while hasOrder
 * tests sys_status against two status codes held in constants. The image getters return empty
 * lists instead of null.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.util.ArrayList;

// 课程详情，课程包详情，直播详情
public class LessonInfoResp extends BaseBean {
    //    class_id:大于 0 表示已购买
    public String name;
    public String share_url;
    public int class_id;
    /***
     * 1: 已购买 | 0: 未购买 (针对: 课程详情, 课程包详情)
     */
    public int is_buy;
    public String lowest_price;

    public String getPriceIII() {
        // getPriceIII and getPrices give the same text; prices "10" and "50" give "10-50", and a
        // missing highest_price prints "null".
        return lowest_price+"-"+highest_price;
    }

    public String getPrices() {
        return lowest_price+"-"+highest_price;
    }
    public String getMaxPrices() {
        return highest_price;
    }

    public String highest_price;
    public String cover_url;
    public String price;
    public int sell_num;
    public int lesson_count;
    public int score;
    public String desc;
    public String slogan;
    public String lesson_share;
    public String be_teacher_qrcode;
    public String lesson_info;
    public String price_desc;
    public String info_url;
    public int lesson_pack_id;
    public ArrayList<String> images;
    public int status;
    public int is_delete;
    public String create_at;
    public String video_url;
    public String platform_status;
    public int directory_type;   //课程包目录类型
    public ArrayList<String> bbs_images;  //图片点评的 图片字段
    public String  sys_status;
    public  boolean hasOrder(){
//        3.已退款, 4. 已过期 均视为没有有效订单
        if(Tools.isEmpty(sys_status))  return  false;
        if(EXPIRE.equals(sys_status))  return false;
        if(TUI_KUAN.equals(sys_status))  return false;
        return true;
    }
    public static final int IS_BUY = 1;
    public  static final String EXPIRE = "4";
    public  static final String TUI_KUAN = "3";

    public boolean isBuy() {
        // Any class_id above 0 means bought, so 0 or a negative id reads as not bought; is_buy and
        // IS_BUY play no part here.
        return class_id > 0;
    }
    public ArrayList<String> getImages() {
        return images == null ? new ArrayList() : images;
    }

    public ArrayList<String> getBbsImages() {
        return bbs_images == null ? new ArrayList(): bbs_images;
    }

    public void setBbsImages(ArrayList<String> bbs_images) {
        this.bbs_images = bbs_images;
    }

    public String getSellNum() {
        return "已售" + sell_num;
    }

    public String getLessonCount() {
        return "共" + lesson_count + "节";
    }

    public String getPrice() {
        return "￥" + price;
    }

    public String getPriceII() {
        return price + "";
    }

    public String getScore() {
        return "可获得" + score + "袋鼠币";
    }

    public String getClassId() {
        return class_id + "";
    }

}
