/*
 * Holds one banner entry (title, cover image, jump target and jump kind) and turns a tap on it
 * into navigation. A link opens the jump target in a web page screen under the banner title. A
 * course opens the lesson details screen with the jump target passed as a string extra.
 */
package com.zalsafen.ydsteacher.bean.local;

import android.os.Bundle;

import com.common.http.bean.BaseBean;
import com.library.host.HostHelper;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonDetailsActivity;

import ent.oneweone.cn.my.html.HtmlAct;

import sellelix.cn.trial.bean.resp.BannerResp;

public class BannerBean extends BaseBean {
    public static final int TYPE_LINK = 1;
    public static final int TYPE_COURSE = 2;
    private String title;
    private String cover_url;
    private int jump_type;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    /**
     * Does nothing for a null banner or for a jump_type other than TYPE_LINK (1) or TYPE_COURSE
     * (2). Both launches use the host app context, not an activity.
     */
    public static void onBannerClick(BannerBean baneer) {
        if (baneer == null) {
            return;
        }
        BannerResp info = new BannerResp();
        info.jump = baneer.jump;
        info.jump_type = baneer.getJump_type();
        switch (baneer.getJump_type()) {
            case BannerBean.TYPE_LINK:
                HtmlAct.show(HostHelper.getInstance().getAppContext(), baneer.getTitle(), baneer.getJump());
                break;
            case BannerBean.TYPE_COURSE:
                Bundle bundle = new Bundle();
                // For jump_type 2 with jump "42", LessonDetailsActivity receives "42" under the
                // key "key_string".
                bundle.putString("key_string", baneer.jump);
                JumperHelper.launchActivity(HostHelper.getInstance().getAppContext(), LessonDetailsActivity.class, bundle);

                break;
        }
    }

}
