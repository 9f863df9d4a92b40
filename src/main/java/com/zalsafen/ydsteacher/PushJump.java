/*
 * Turns a push message into a screen launch: the body text's type selects the activity, and its
 * source id, url or title go into a Bundle that also always carries key_boolean true. Types other
 * than 1 to 4 launch nothing, and any exception, such as one from a missing body, is caught and
 * printed.
 */
package com.zalsafen.ydsteacher;

import android.content.Context;
import android.os.Bundle;

import com.library.common.Keys;
import com.library.util.activity.ActivityUtils;
import com.library.util.piano.JumperHelper;
import com.vise.log.Logger;

import ent.oneweone.cn.my.html.HtmlAct;

import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;

import lib.comm.umengs.bean.UmengMsg;

/**
 * 推送跳转
 */

 public class PushJump implements Keys{

    public static void jumps(Context context, UmengMsg umengMsg) {
        Logger.e("task", "=====推送消息跳转=====" + umengMsg);
        try {
            UmengMsg.TextBean textBean = umengMsg.body.text;
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_boolean", true);
            // Types 1 and 2 pass source_id as an int, while type 3 passes it as a string, so 42
            // becomes "42", along with key_push true.
            switch (umengMsg.body.text.type) {
                case 1:
                    //跳转到 课程详情
                    bundle.putInt("key_int", textBean.source_id);
                    JumperHelper.launchActivity(context, BuyClassesDetailsAct.class, bundle);
                    break;
                case 2:
                    //跳转到 服务商品详情
                    bundle.putInt("key_int", textBean.source_id);
                    JumperHelper.launchActivity(context, GoodsDetalsAct.class, bundle);
                    break;
                case 3:
                    bundle.putString("key_string", textBean.source_id + "");
                    bundle.putBoolean("key_push", true);
                    JumperHelper.launchActivity(context, DoHomeWorkAct.class, bundle);
                    break;
                case 4:
                    bundle.putString("key_string", textBean.url);
                    bundle.putString("key_string_ii", textBean.title);
                    // Type 4 opens the web page through ActivityUtils instead of JumperHelper,
                    // with the url and title as strings.
                    ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
