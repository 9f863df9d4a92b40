/*
 * Pairs the banner list with the LiveBean video list; each getter returns the held list, which may
 * be null when absent.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.bean.local.LiveBean;

import java.util.List;

/**
 * Famous-teacher page (video/famous-teacher): banners above the video list.
 */
public class LiveTeacherListResp extends BaseBean {
    private List<BannerBean> banner;
    private List<LiveBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<LiveBean> getList() {
        return list;
    }
}
