/*
 * A data holder with four string fields, bg_img, bt_img, gif and mp3, each read and written
 * through a matching getter and setter that stores or returns the value unchanged, with no
 * validation or defaults.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * 课程播放类型4
 */
public class CatalogCourseDetailRespType4 extends BaseBean {
    private String bg_img;
    private String bt_img;
    private String gif;
    private String mp3;

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getBt_img() {
        return bt_img;
    }

    public void setBt_img(String bt_img) {
        this.bt_img = bt_img;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }
}
