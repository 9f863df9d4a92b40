/*
 * A data holder with two string fields, bg_img and gif, exposed through getters and setters that
 * pass values through unchanged; unlike type 4 it has no bt_img or mp3 field.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * 课程播放类型5
 */
public class CatalogCourseDetailRespType5 extends BaseBean {
    private String bg_img;
    private String gif;

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }
}
