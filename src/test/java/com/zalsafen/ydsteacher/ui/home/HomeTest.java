package com.zalsafen.ydsteacher.ui.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonDetailsActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.widget.viewpager.beanner.BannerView;

import ent.oneweone.cn.my.html.HtmlAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J7-J12: the home tab and the screens it opens, against the API stand-in. */
public class HomeTest extends AppTest {

    /** The URL Glide was asked to load into the image view. */
    private static Object glideModel(ImageView iv) throws Exception {
        Object request = iv.getTag();
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }

    private static ViewPager bannerPager(android.app.Activity root) {
        return (ViewPager) ((BannerView) root.findViewById(R.id.item_banner_view)).getChildAt(0);
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        int x = v.getWidth() / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
    }

    @Test
    public void homeFillsBannerAndCardsAndPullReloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> bannerPager(main).getAdapter() != null);
        assertEquals(2, bannerPager(main).getAdapter().getCount());
        String base = api.url() + "media/";
        assertEquals(base + "home_teacher.jpg", glideModel(main.findViewById(R.id.live_icon_iv)));
        View today = main.findViewById(R.id.home_live_today_view);
        assertEquals(base + "home_follow.jpg", glideModel(today.findViewById(R.id.iv_home_theme)));

        JsonObject added = new JsonObject();
        added.addProperty("title", "新横幅");
        added.addProperty("cover_url", base + "banner3.jpg");
        added.addProperty("jump_type", 1);
        added.addProperty("jump", base + "x.html");
        api.db.getAsJsonArray("banners").add(added);
        try {
            SmartRefreshLayout refresh = main.findViewById(R.id.smarts);
            System.out.println("DBG size " + refresh.getWidth() + "x" + refresh.getHeight() + " shown " + refresh.isShown());
            pullDown(refresh);
            System.out.println("DBG refreshing " + refresh.isRefreshing());
            waitUntil(() -> bannerPager(main).getAdapter().getCount() == 3);
            assertFalse(refresh.isRefreshing());
        } finally {
            api.db.getAsJsonArray("banners").remove(added);
        }
    }

    @Test
    public void bannerOpensWebPageOrLessonByJumpType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> bannerPager(main).getAdapter() != null);
        while (shadowOfNext(main) != null) ;
        ViewPager pager = bannerPager(main);
        pager.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(HtmlAct.class.getName(), web.getComponent().getClassName());
        assertEquals(api.url() + "html/summer.html", web.getStringExtra("key_string"));
        pager.getChildAt(1).performClick();
        Intent lesson = nextStarted(main);
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra("key_string"));
    }

    private static Intent shadowOfNext(MainActivity main) {
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }
}
