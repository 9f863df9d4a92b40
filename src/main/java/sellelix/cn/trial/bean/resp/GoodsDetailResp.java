/*
 * Detail of one goods item with display getters and a conversion into the lighter Goods type that
 * module and order lists hold. getGoods rebuilds that Goods on each call through copy, which
 * carries id, name, price and exchange score and picks a cover image. getImages never returns
 * null, so callers only need an empty check before indexing.
 */
package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailResp extends BaseBean {

    public int goods_id;
    public String name;

    public String h5_url;
    public String live_id;
    public int exchange_score;
    public int sell_num;
    public String address;
    public String score;
    public String remarks;
    public String userName;
    public String userPhone;
    public String buyLiveNeedScore;
    public String status;

    public String getScore() {
        return score + "";
    }

    public String getSellNum() {
        return "已售" + sell_num;
    }

    /**
     * 价格转为数值，无法解析时返回 0
     *
     * @return
     */
    public float getPriceToFloat() {

        // Same parsing as Goods: a non-numeric price such as "abc" returns 0, while "9.9" returns
        // 9.9f.
        float number = 0;
        try {
            number = Float.parseFloat(price);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        DecimalFormat format = new DecimalFormat("#.00");
        return number;
    }

    public String price;

    public boolean isGoods = true;

    public String getShareUrl() {
        return share_url;
    }

    public String share_url;
    public List<String> images;

    Goods goods;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getPrice() {
        return "￥" + price;
    }

    public String getExchangeScore() {
        return exchange_score + "袋鼠币";
    }

    public void setExchange_score(int exchange_score) {
        this.exchange_score = exchange_score;
    }

    public List<String> getImages() {
        // Substitutes a fresh empty list for null so copy can call isEmpty directly; the
        // substitute is not stored back.
        return images == null ? new ArrayList<>() : images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Goods getGoods() {
        // Overwrites the field on each call, so changes to an earlier returned Goods do not carry
        // into the next one.
        goods = copy(this);
        return goods;
    }

    public Goods copy(GoodsDetailResp bean) {

        Goods goods = new Goods();
        goods.goods_id = bean.goods_id;
        goods.name = bean.name;
        goods.price = bean.price;
        // The int score becomes text here, so 120 is stored as "120".
        goods.exchange_score = "" + bean.exchange_score;

        // 没有封面时取第一张图片
        if (Tools.isEmpty(bean.cover_url)) {
            List<String> items = bean.getImages();
            // Takes the first image only when one exists; with no cover and no images, cover_url
            // stays null.
            if (!items.isEmpty())
                goods.cover_url = items.get(0);
        } else {
            goods.cover_url = bean.cover_url;
        }


        return goods;

    }

    public String cover_url;

}
