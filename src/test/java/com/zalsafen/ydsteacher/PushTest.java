package com.zalsafen.ydsteacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import broadcast.BroadcastTaskImpl;
import ent.oneweone.cn.my.html.HtmlAct;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.fragment.DoHomeWorkPlayerFragment;
import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push broadcast reaches the receiver MyApp registers, and PushJump opens the screen of its type. */
public class PushTest extends AppTest {

    /** Sends a push of the type as the push stand-in does and starts the screen the app opened for it. */
    private static Activity push(int type, int sourceId, String url, String title, Class<?> screen) throws Exception {
        String json = "{\"display_type\":\"notification\",\"body\":{\"title\":\"" + title + "\",\"text\":{\"jump_type\":"
                + type + ",\"source_id\":" + sourceId + ",\"url\":\"" + url + "\",\"title\":\"" + title + "\"}}}";
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent(BroadcastTaskImpl.ACTION_PUSH).putExtra(BroadcastTaskImpl.EXTRA_MSG, json));
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    private static String shown(Activity a, String text) {
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
        return text;
    }

    @Test
    public void eachPushTypeOpensItsScreenWithItsId() throws Exception {
        // 1: the course package detail of lesson pack 1, 2: the goods detail of goods 2.
        shown(push(1, 1, "", "课程", BuyClassesDetailsAct.class), "钢琴启蒙第一级");
        shown(push(2, 2, "", "商品", GoodsDetalsAct.class), "五线谱练习本");

        // 3: the homework player on homework 1.
        FragmentActivity player = (FragmentActivity) push(3, 1, "", "作业", DoHomeWorkAct.class);
        DoHomeWorkPlayerFragment fragment = (DoHomeWorkPlayerFragment) player.getSupportFragmentManager()
                .findFragmentById(R.id.common_container_layout);
        assertTrue(fragment.isPush);
        assertEquals("1", fragment.mCurrentHomeworkId);

        // 4: the pushed page under the pushed title.
        String page = api.url() + "html/summer.html";
        Activity html = push(4, 0, page, "暑期班", HtmlAct.class);
        shown(html, "暑期班");
        assertEquals(page, html.getIntent().getStringExtra("key_string"));
    }
}
