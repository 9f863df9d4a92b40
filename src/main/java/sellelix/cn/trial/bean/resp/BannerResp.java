/*
 * One banner entry holding its image URL, title and jump settings; only the cover URL has
 * accessors, the rest are public fields.
 */
package sellelix.cn.trial.bean.resp;

import java.io.Serializable;

public class BannerResp implements Serializable {
    public int jump_type;// 跳转类型
    public String title; // 	banner标题
    public int is_jump;
    public String jump;
    public String cover_url;//banner图

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
