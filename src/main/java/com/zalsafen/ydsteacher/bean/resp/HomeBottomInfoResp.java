/*
 * Groups two lists of LiveBean items, teacherOnline and playWithMeDaily, behind plain getters and
 * setters; a list that was never set comes back as null, so callers must check before iterating.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.local.LiveBean;

import java.util.List;

public class HomeBottomInfoResp extends BaseBean {
    private List<LiveBean> teacherOnline;
    private List<LiveBean> playWithMeDaily;

    public List<LiveBean> getTeacherOnline() {
        return teacherOnline;
    }

    public void setTeacherOnline(List<LiveBean> teacherOnline) {
        this.teacherOnline = teacherOnline;
    }

    public List<LiveBean> getPlayWithMeDaily() {
        return playWithMeDaily;
    }

    public void setPlayWithMeDaily(List<LiveBean> playWithMeDaily) {
        this.playWithMeDaily = playWithMeDaily;
    }
}
