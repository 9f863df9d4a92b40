/*
 * Carries a list of BannerBean entries and three HomeModuleCommonBean modules, each exposed
 * through a plain getter and setter that return or store the reference unchanged.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.bean.local.HomeModuleCommonBean;

import java.util.List;

public class HomeTopInfoResp extends BaseBean {
    /**
     * Null until set; the getter returns this stored list itself, so changes made through it
     * affect this object.
     */
    private List<BannerBean> banner;
    private HomeModuleCommonBean boutique_theme;//精品主题课
    private HomeModuleCommonBean famous_teacher;//名师公开课
    private HomeModuleCommonBean follow_me;//跟我学

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Like the other module getters, returns null when the field was never set.
     */
    public HomeModuleCommonBean getBoutique_theme() {
        return boutique_theme;
    }

    public void setBoutique_theme(HomeModuleCommonBean boutique_theme) {
        this.boutique_theme = boutique_theme;
    }

    public HomeModuleCommonBean getFamous_teacher() {
        return famous_teacher;
    }

    public void setFamous_teacher(HomeModuleCommonBean famous_teacher) {
        this.famous_teacher = famous_teacher;
    }

    public HomeModuleCommonBean getFollow_me() {
        return follow_me;
    }

    public void setFollow_me(HomeModuleCommonBean follow_me) {
        this.follow_me = follow_me;
    }
}
