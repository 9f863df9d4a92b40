/*
 * Robolectric tests that drive the home tab of MainActivity and the screens it opens, while the
 * app talks to a test API whose in-memory JSON store, api.db, the tests read and change. Small
 * helpers find views by text or by type, pick rows in the four-level address panel, bring
 * XRecyclerView rows into layout, and play a slow finger drag that starts pull-to-refresh or
 * load-more. Every access to api.db here is synchronized on api. Rows a test adds are removed in a
 * finally block, and checked sign-ups are removed by takeSignUp, so each test leaves api.db as it
 * found it for the next one. Intents are consumed in order with nextStarted, so dropStarted clears
 * the ones MainActivity starts by itself first.
 */
package com.zalsafen.ydsteacher.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.util.HtmlJumps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.common.LocalSaveServ;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalsafen.ydsteacher.ui.home.lesson.EntryFillinInfoActivity;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonListActivity;
import com.zalsafen.ydsteacher.ui.home.liveteacher.LiveListActivity;
import com.zalsafen.ydsteacher.ui.home.studentcompetition.StudentCompetitionActivity;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonDetailsActivity;
import com.zalsafen.ydsteacher.ui.home.livetoday.LessonVideoListActivity;
import com.zalsafen.ydsteacher.ui.home.livetoday.LiveTodayListActivity;
import com.zalsafen.ydsteacher.ui.home.livetoday.VideoPlayLandActivity;
import com.zalsafen.ydsteacher.ui.home.studentvideo.StudentVideoListActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.web.OnlyWebViewActivity;
import com.zalsafen.ydsteacher.widget.viewpager.beanner.BannerView;

import ent.oneweone.cn.my.html.HtmlAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the screens it opens, against the API stand-in. */
public class HomeTest extends AppTest {

    /** The URL Glide was asked to load into the image view. */
    private static Object glideModel(ImageView iv) throws Exception {
        // The tag is the Glide request, the same object a test casts to
        // com.bumptech.glide.request.Request; its private model field holds what was passed to
        // load(), so it is read by reflection.
        Object request = iv.getTag();
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }

    /** Clicks the first view under root whose text is text. */
    private static void click(View root, String text) {
        // Fails with an AssertionError that names the missing text instead of a
        // NullPointerException on the click.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        v.performClick();
    }

    /**
     * Depth-first pre-order search: the view itself is checked before its children, and children
     * in index order. Only an exact, whole-text match counts, and any TextView subclass such as a
     * Button or EditText qualifies.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Waits for the address panel to show level (0 province .. 3 school) with a row starting with text, and picks it. */
    private static void pick(View panel, int level, String text) {
        // The panel's first child holds the level tab strip as its own first child, and the rows
        // of every level share this one ListView.
        ListView lv = first(panel, ListView.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) panel).getChildAt(0)).getChildAt(0);
        // A one-element array, so the lambda can record the matching row, since a captured local
        // must be effectively final.
        int[] at = {-1};
        waitUntil(() -> {
            // && binds tighter than ||, so the panel is not ready while the next level's tab
            // already shows or this level's tab is hidden. For level 1 that means tab 2 hidden and
            // tab 1 visible; level 3 has no next tab, so only tab 3 is checked.
            if (level < 3 && tabs.getChildAt(level + 1).getVisibility() == View.VISIBLE
                    || tabs.getChildAt(level).getVisibility() != View.VISIBLE) return false;
            // getView with a null convertView builds a fresh row on each poll; rows must be
            // TextViews. A prefix match lets a row carry extra text, such as a phone number, after
            // its name.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString().startsWith(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // No row view is passed, so the panel's listener must work from the position alone;
        // position and id are both the found index.
        lv.performItemClick(null, at[0], at[0]);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View v, Class<T> c) {
        // Same pre-order walk as find, so the root itself is returned when it already has the
        // type.
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = first(((ViewGroup) v).getChildAt(i), c);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The list's item view of the app's adapter position, laid out on screen. */
    private static View item(XRecyclerView rv, int position) {
        // XRecyclerView counts its header rows, the refresh header included, as adapter positions,
        // so the app's data position is shifted by that count. Idling the main looper runs the
        // layout pass after the scroll; without it findViewByPosition returns null for a row that
        // was not laid out yet. For position 3 with one header, adapter position 4 is both
        // scrolled to and fetched.
        rv.scrollToPosition(position + rv.getHeaders_includingRefreshCount());
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position + rv.getHeaders_includingRefreshCount());
    }

    private static XRecyclerView listOf(Activity a, int size) {
        // Waits for the adapter's data list to hold exactly size rows, so a count that passes the
        // target is never matched.
        XRecyclerView rv = a.findViewById(R.id.rv_view);
        waitUntil(() -> ((BaseRecyclerViewAdapter) rv.getAdapter()).getDataListSize() == size);
        return rv;
    }

    /** Removes and returns the stand-in's stored sign-up whose field has the value. */
    private static JsonObject takeSignUp(String field, String value) {
        // Removing inside the for-each is fine because the method returns before the loop advances
        // again. Every stored sign-up must have the field, or get(field) yields null and
        // getAsString fails.
        synchronized (api) {
            for (JsonElement e : api.db.getAsJsonArray("signups")) {
                if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                    api.db.getAsJsonArray("signups").remove(e);
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no sign-up with " + field + " " + value);
    }

    /**
     * Only the latest toast is visible, so each check must follow the action that caused it.
     */
    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Relies on the BannerView holding its ViewPager as child 0; the cast fails if that order
     * changes.
     */
    private static ViewPager bannerPager(Activity root) {
        return (ViewPager) ((BannerView) root.findViewById(R.id.item_banner_view)).getChildAt(0);
    }

    /** A finger moving slowly from y0 to y1 over the view and lifting without a fling. */
    private static void drag(View v, int y0, int y1) {
        // The finger moves 30 px every 20 ms along the view's middle. For drag(refresh, 10, 1200)
        // that is a down at 10, moves at 40, 70 … 1180 (39 moves, ending at t + 780), one more
        // move at 1200 at t + 1780, and the up at t + 1781.
        long t = SystemClock.uptimeMillis();
        int x = v.getWidth() / 2, step = y1 > y0 ? 30 : -30, n = 0;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // The condition follows the direction of travel, so one loop serves downward and upward
        // drags; ++n numbers the first move 1, placing it at t + 20.
        for (int y = y0 + step; y1 > y0 ? y <= y1 : y >= y1; y += step) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * ++n, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Holding still at y1 for a full second leaves no recent motion for velocity tracking, so
        // the release registers no fling and the layout settles from the drag alone.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * n + 1000, MotionEvent.ACTION_MOVE, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * n + 1001, MotionEvent.ACTION_UP, x, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeFillsBannerAndCardsAndPullReloads() throws Exception {
        // setup() runs the activity through create, start, resume and becoming visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> bannerPager(main).getAdapter() != null);
        // The adapter is set only once the banner reply has arrived; api.db starts with two
        // banners.
        assertEquals(2, bannerPager(main).getAdapter().getCount());
        String base = api.url() + "media/";
        assertEquals(base + "home_teacher.jpg", glideModel(main.findViewById(R.id.live_icon_iv)));
        waitUntil(() -> ((com.bumptech.glide.request.Request) main.findViewById(R.id.live_icon_iv).getTag()).isComplete());
        View today = main.findViewById(R.id.home_live_today_view);
        assertEquals(base + "home_follow.jpg", glideModel(today.findViewById(R.id.iv_home_theme)));

        // A third banner with the fields the banner reply serves; jump_type 1 carries a page URL
        // in jump.
        JsonObject added = new JsonObject();
        added.addProperty("title", "新横幅");
        added.addProperty("cover_url", base + "banner3.jpg");
        added.addProperty("jump_type", 1);
        added.addProperty("jump", base + "x.html");
        synchronized (api) {
            api.db.getAsJsonArray("banners").add(added);
        }
        try {
            SmartRefreshLayout refresh = main.findViewById(R.id.smarts);
            // A 1190 px pull, far past the refresh threshold, released without a fling, so the
            // layout is left refreshing.
            drag(refresh, 10, 1200);
            assertTrue(refresh.isRefreshing());
            // the spinner asks for data when its view animation ends; views are not drawn here, so end it
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // onAnimationEnd is a protected View method, hence reflection; the spinner is matched
            // by simple class name because its class is not imported here.
            for (int i = 0; i < refresh.getChildCount(); i++) {
                if (refresh.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(refresh.getChildAt(i));
            }
            // The reload shows the added banner as a third page, and refreshing has stopped once
            // it lands.
            waitUntil(() -> bannerPager(main).getAdapter().getCount() == 3);
            assertFalse(refresh.isRefreshing());
        } finally {
            synchronized (api) {
                api.db.getAsJsonArray("banners").remove(added);
            }
        }
    }

    @Test
    public void bannerOpensWebPageOrLessonByJumpType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> bannerPager(main).getAdapter() != null);
        // Clears the intents MainActivity started during setup, so the next nextStarted returns
        // the banner's own intent.
        dropStarted(main);
        ViewPager pager = bannerPager(main);
        // Page 0 is a web jump that opens HtmlAct with its URL in key_string; page 1 opens lesson
        // 1 by id. The pager's child order is taken to match page order.
        pager.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(HtmlAct.class.getName(), web.getComponent().getClassName());
        assertEquals(api.url() + "html/summer.html", web.getStringExtra("key_string"));
        pager.getChildAt(1).performClick();
        Intent lesson = nextStarted(main);
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra("key_string"));
    }

    /** Forgets the screens started so far (the main shell starts some of its own). */
    private static void dropStarted(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    @Test
    public void dailyAndTeacherVideosListPageAndPlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dropStarted(main);
        // The ll_out row inside the daily card opens the list of video types.
        main.findViewById(R.id.home_live_today_view).findViewById(R.id.ll_out).performClick();
        LessonVideoListActivity types = launch(nextStarted(main));
        XRecyclerView rv = listOf(types, 2);
        assertTrue(texts(rv).contains("基本功练习"));
        // Row 1 is the second type; its intent carries the type's title in key_string and its id
        // "2" in key_string_ii.
        item(rv, 1).performClick();
        Intent next = nextStarted(types);
        assertEquals("每日跟我弹", next.getStringExtra("key_string"));
        assertEquals("2", next.getStringExtra("key_string_ii"));
        LiveTodayListActivity daily = launch(next);
        XRecyclerView videos = listOf(daily, 1);
        assertTrue(texts(videos).contains("每日跟我弹：C大调音阶 | 老师：李老师"));
        item(videos, 0).performClick();
        VideoPlayLandActivity play = launch(nextStarted(daily));
        JZVideoPlayerStandard player = play.findViewById(R.id.video_play);
        // The player was given the tapped video's URL as its first data source.
        assertEquals(api.url() + "media/v5.mp4", player.dataSourceObjects[0]);

        // famous teachers: 21 more videos make a second page of the stand-in's 20
        List<JsonObject> added = new ArrayList<>();
        // With the famous-teacher rows already in api.db, the list grows to 23 rows: 20 on the
        // first page and 3 more from load-more.
        for (int i = 0; i < 21; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("live_id", "t" + i);
            v.addProperty("kind", "famous_teacher");
            v.addProperty("live_name", "公开课" + i);
            v.addProperty("teacher_name", "赵老师");
            v.addProperty("video_url", api.url() + "media/t" + i + ".mp4");
            synchronized (api) {
                api.db.getAsJsonArray("videos").add(v);
            }
            added.add(v);
        }
        try {
            main.findViewById(R.id.live_teacher_body_ll).performClick();
            LiveTodayListActivity teachers = launch(nextStarted(main));
            XRecyclerView list = listOf(teachers, 20);
            assertTrue(texts(list).contains("如何培养孩子的节奏感 | 老师：周教授"));
            // Dragging 10000 px upward scrolls to the bottom and pulls past it, which asks for the
            // second page.
            drag(list, 0, -10000);
            listOf(teachers, 23);
            item(list, 22).performClick();
            // The last row, adapter position 22, is the last added video, so its URL ends in
            // t20.mp4 and travels in key_string.
            assertEquals(api.url() + "media/t20.mp4", nextStarted(teachers).getStringExtra("key_string"));
        } finally {
            synchronized (api) {
                // Removes only the 21 rows this test added, so other tests see the original video
                // list.
                for (JsonObject v : added) api.db.getAsJsonArray("videos").remove(v);
            }
        }
    }

    @Test
    public void lessonDetailShowsLessonConsultsSchoolAndShares() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granted up front, so any phone permission check on the call path passes.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        LessonDetailsActivity lesson = launch(new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class)
                .putExtra("key_string", "1"));
        TextView title = lesson.findViewById(R.id.lesson_title);
        // The title fills in once the lesson reply has arrived.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("钢琴启蒙第一级", title.getText().toString());
        // Accepts any positive lesson count written without a leading zero.
        assertTrue(((TextView) lesson.findViewById(R.id.lesson_count)).getText().toString().matches("共[1-9]\\d*节"));
        assertEquals("零基础入门首选，每节课配套视频与互动练习。", ((TextView) lesson.findViewById(R.id.tv_long_desc)).getText().toString());
        assertEquals(api.url() + "media/lesson1_intro.mp4", ((JZVideoPlayerStandard) lesson.findViewById(R.id.player_func_layout)).dataSourceObjects[0]);
        assertEquals(3, ((ViewGroup) lesson.findViewById(R.id.infos_func_layout)).getChildCount());

        View panel = lesson.findViewById(R.id.ll_container);
        // The address panel stays hidden until the consult button is pressed.
        assertEquals(View.GONE, panel.getVisibility());
        lesson.findViewById(R.id.tv_consult).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Province, city, district, then school; each pick waits for its level's rows before
        // clicking.
        pick(panel, 0, "北京市");
        pick(panel, 1, "北京市");
        pick(panel, 2, "海淀区");
        pick(panel, 3, "海淀校区  010-62880001");
        // Choosing a school closes the panel and opens a dialog that shows the school's phone
        // number.
        assertEquals(View.GONE, panel.getVisibility());
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(texts(call.getWindow().getDecorView()).contains("010-62880001"));
        // Confirming the call starts an ACTION_DIAL intent with a tel: URI, which needs no
        // permission.
        click(call.getWindow().getDecorView(), "呼叫");
        Intent dial = nextStarted(lesson);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-62880001", dial.getDataString());

        // ShareAction.SHARED grows by one per share, so its old size is the index of the new
        // entry.
        int shared = ShareAction.SHARED.size();
        lesson.findViewById(R.id.iv_share).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        assertEquals(shared + 1, ShareAction.SHARED.size());
        ShareAction share = ShareAction.SHARED.get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals(api.url() + "html/share.html?lesson_id=1", share.web.url);
    }

    @Test
    public void unknownLessonToastsAndCannotBeShared() throws Exception {
        // Lesson 99 is not in api.db; the detail screen shows an error toast, and sharing with no
        // lesson loaded shows a failure toast.
        LessonDetailsActivity lesson = launch(new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class)
                .putExtra("key_string", "99"));
        waitUntil(() -> "课程不存在".equals(lastToast()));
        lesson.findViewById(R.id.iv_share).performClick();
        assertEquals("分享失败~", lastToast());
    }

    @Test
    public void trialSignUpChecksFormAndStoresSignUp() throws Exception {
        LessonDetailsActivity lesson = launch(new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class)
                .putExtra("key_string", "1"));
        lesson.findViewById(R.id.tv_entry).performClick();
        EntryFillinInfoActivity form = launch(nextStarted(lesson));
        EditText name = form.findViewById(R.id.et_name);
        EditText phone = form.findViewById(R.id.et_phone);
        View submit = form.findViewById(R.id.tv_submit);

        // The form checks the campus first, then the name, then the phone, then the phone's
        // format, one toast per submit.
        submit.performClick();
        assertEquals("请选择校区", lastToast());
        form.findViewById(R.id.tv_school).performClick();
        View panel = form.findViewById(R.id.ll_container);
        pick(panel, 0, "北京市");
        pick(panel, 1, "北京市");
        pick(panel, 2, "朝阳区");
        pick(panel, 3, "朝阳校区");
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("朝阳校区", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        submit.performClick();
        assertEquals("请填写姓名", lastToast());
        // Twelve characters are typed and only ten are kept, so the name field is capped at ten.
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        submit.performClick();
        assertEquals("请填写电话", lastToast());
        // An 11-digit number with the wrong first digit and a 10-digit number are both rejected.
        phone.setText("23800000000");
        submit.performClick();
        assertEquals("请填写正确的电话格式", lastToast());
        phone.setText("1390000123");
        submit.performClick();
        assertEquals("请填写正确的电话格式", lastToast());

        name.setText("张小明");
        phone.setText("13900001234");
        submit.performClick();
        // The form closes itself after a successful reply, and only then is the toast checked.
        waitUntil(form::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject row = takeSignUp("phone", "13900001234");
        // The trial form stores type "4", and the campus picked above has school id "2".
        assertEquals("4", row.get("type").getAsString());
        assertEquals("张小明", row.get("realname").getAsString());
        assertEquals("2", row.get("school_id").getAsString());
    }

    @Test
    public void studentShowcaseShowsMessageWallVideosAndShares() throws Exception {
        LessonDetailsActivity lesson = launch(new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class)
                .putExtra("key_string", "1"));
        waitUntil(() -> ((ViewGroup) lesson.findViewById(R.id.infos_func_layout)).getChildCount() > 0);
        // The click goes to the container itself, which opens the student showcase for this
        // lesson.
        lesson.findViewById(R.id.infos_func_layout).performClick();
        StudentVideoListActivity show = launch(nextStarted(lesson));
        XRecyclerView rv = listOf(show, 2);
        // The message wall arrives in its own reply, so it is waited for separately from the two
        // video rows.
        waitUntil(() -> texts(rv).contains("孩子每天都主动练琴，谢谢王老师！"));
        assertTrue(texts(rv).contains("小雨妈妈 | 孩子每天都主动练琴，谢谢王老师！ | 乐乐爸爸"));
        View row = item(rv, 0);
        assertTrue(texts(row).contains("优秀学员：小雨 | 周六钢琴启蒙班.海淀校区 | 第一次完整弹完小星星！"));
        // Each row's player is given that student video's URL.
        assertEquals(api.url() + "media/sv1.mp4", ((JZVideoPlayerStandard) row.findViewById(R.id.item_player)).dataSourceObjects[0]);

        int shared = ShareAction.SHARED.size();
        row.findViewById(R.id.item_share_btn).performClick();
        // This share goes to the circle target, and its page URL carries the student video's id.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信朋友圈");
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.SHARED.get(shared).platform);
        assertEquals(api.url() + "html/share.html?sv=1", ShareAction.SHARED.get(shared).web.url);
    }

    @Test
    public void homeStageAndLessonCardsOpenShowcaseCompetitionAndLessonList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dropStarted(main);
        ViewGroup stage = main.findViewById(R.id.home_stage_container_ll);
        assertEquals("学员风采 | 钢琴大赛 | ", texts(stage));

        // every student video, without a message wall (no lesson)
        stage.getChildAt(0).performClick();
        StudentVideoListActivity show = launch(nextStarted(main));
        // Without a lesson the list shows all three student videos and no message wall.
        XRecyclerView rv = listOf(show, 3);
        assertFalse(texts(rv).contains("小雨妈妈"));

        stage.getChildAt(2).performClick();
        StudentCompetitionActivity competition = launch(nextStarted(main));
        competition.findViewById(R.id.signup_btn).performClick();
        // Idling lets the sign-up dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name_et)).setText("小雨");
        ((EditText) d.findViewById(R.id.mobile_et)).setText("1370000");
        d.findViewById(R.id.right_btn).performClick();
        // A 7-digit number is rejected with a toast before any request is made.
        assertEquals("手机号格式不正确", lastToast());
        ((EditText) d.findViewById(R.id.mobile_et)).setText("13700009999");
        d.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "报名成功".equals(lastToast()));
        JsonObject row = takeSignUp("phone", "13700009999");
        // A competition sign-up is stored with type "1".
        assertEquals("1", row.get("type").getAsString());
        assertEquals("小雨", row.get("realname").getAsString());

        main.findViewById(R.id.home_lesson_view).findViewById(R.id.ll_out).performClick();
        LessonListActivity lessons = launch(nextStarted(main));
        // Four lessons; row 3 opens the details of lesson id "2".
        XRecyclerView list = listOf(lessons, 4);
        assertTrue(texts(list).contains("启蒙课程 | 钢琴启蒙第一级"));
        ViewPager banner = (ViewPager) ((BannerView) lessons.findViewById(R.id.item_header_banner_view)).getChildAt(0);
        // the banner comes in its own reply, which may land after the list's
        waitUntil(() -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());
        // the header's age tabs, "all" and one per section, each get their own width
        ViewGroup ages = (ViewGroup) ((ViewGroup) ((ViewGroup) lessons.findViewById(R.id.item_age_indicator)).getChildAt(0)).getChildAt(0);
        // Three tabs are the "all" tab plus two sections; the third starting right of the second
        // shows the tabs were laid out with real widths.
        waitUntil(() -> ages.getChildCount() == 3 && ages.getChildAt(2).getLeft() > ages.getChildAt(1).getLeft());
        item(list, 3).performClick();
        Intent detail = nextStarted(lessons);
        assertEquals(LessonDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("key_string"));
    }

    @Test
    public void liveListAndWebSignUpWorkWhenStarted() throws Exception {
        // nothing in the app opens these two screens; started directly they do their work
        LiveListActivity live = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        // Two live rows and a two-page header banner come from api.db.
        XRecyclerView rv = listOf(live, 2);
        assertTrue(texts(rv).contains("启蒙阶段的手型训练"));
        ViewPager banner = (ViewPager) ((ViewGroup) live.findViewById(R.id.item_header_banner_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // With a saved token, the web screen appends it to the page URL as a token query
        // parameter.
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
        OnlyWebViewActivity.show(RuntimeEnvironment.getApplication(), api.url() + "html/summer.html", "");
        OnlyWebViewActivity web = launch(nextStarted(live));
        ShadowWebView page = shadowOf(web.getWebView());
        assertTrue(page.getLastLoadedUrl().startsWith(api.url() + "html/summer.html?token="));
        ((HtmlJumps) page.getJavascriptInterface("android")).goToSignUp();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name_et)).setText("王丽");
        ((EditText) d.findViewById(R.id.mobile_et)).setText("13800000000");
        d.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "报名成功".equals(lastToast()));
        JsonObject row = takeSignUp("realname", "王丽");
        assertEquals("1", row.get("type").getAsString());
        // A web sign-up is stored with type "1" and tied to the logged-in user's id.
        assertEquals("1", row.get("user_id").getAsString());
    }
}
