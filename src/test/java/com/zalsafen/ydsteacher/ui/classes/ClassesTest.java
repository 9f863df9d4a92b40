/*
 * Covers the teacher's class list, student and work lists, the audit screen with its two tabs, the
 * homework video player and the teacher's own videos. Checks run against the shared api server:
 * the tests read its JSON database api.db to see what the app stored. Before each test the
 * database is deep-copied and the teacher logs in. After each test every top-level key is written
 * back, because pass, refuse and vote taps change homework rows that other test classes also read.
 * Static helpers find list rows and text views by their exact text, send taps and swipes as touch
 * events, and read a homework's status and voter count straight from api.db. The whole class runs
 * with a 2000dp-high screen configuration.
 */
package com.zalsafen.ydsteacher.ui.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.common.LocalSaveServ;
import com.umeng.socialize.ShareAction;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.PushJump;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.home.livetoday.VideoPlayLandActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;
import com.zalsafen.ydsteacher.ui.my.video.MyVideosListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import ent.oneweone.cn.my.activity.MyHomeWorkAct;
import ent.oneweone.cn.my.fragment.MyTaskFragment;
import lib.comm.umengs.bean.UmengMsg;
import sellelix.cn.appwidgets.palyer.VideoItemFuncLayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.fragment.DoHomeWorkPlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Classes → students → works → player; audit; homework player; my videos. */
@Config(qualifiers = "h2000dp")
public class ClassesTest extends AppTest {

    /**
     * Snapshot of api.db from before the test; the after-hook restores from it.
     */
    private JsonObject seed;

    @Before
    public void loginTeacher() {
        // A deep copy is needed because a plain reference would follow the test's own changes, and
        // the restore would put nothing back.
        seed = api.db.deepCopy();
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
        // Robolectric's media player reports a 60000 ms duration with no preparation delay for any
        // source, so the video players here can reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Other test classes share the stand-in: put back what the reviews changed. */
    @After
    public void restoreStandIn() {
        // Only keys that are in the snapshot are restored; add replaces each existing member with
        // its saved element, while a top-level key added during a test would stay.
        for (String key : seed.keySet()) {
            api.db.add(key, seed.get(key));
        }
    }

    /**
     * Linear search of the homework array by homework_id. An unknown id fails the test instead of
     * returning a default. The tests below expect 1 after a pass and 2 after a refusal.
     */
    static int status(int homeworkId) {
        for (JsonElement h : api.db.getAsJsonArray("homework")) {
            if (h.getAsJsonObject().get("homework_id").getAsInt() == homeworkId) {
                return h.getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no homework " + homeworkId);
    }

    /** A finger tap at the middle of the view. */
    static void tap(View v) {
        // Both events hit the view's centre: down at time 0 and up at 10 ms, so the view receives
        // one short press.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        // From the matching TextView the loop climbs to the ancestor whose parent is a
        // RecyclerView, which is the list item itself. This requires the text to sit inside a
        // RecyclerView item.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        // The search is depth-first in child order, so the first matching row wins; it returns
        // null when nothing matches, and the waits read that as not shown yet.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as status, but counts the entries in the homework's voters array.
     */
    static int voters(int homeworkId) {
        for (JsonElement h : api.db.getAsJsonArray("homework")) {
            if (h.getAsJsonObject().get("homework_id").getAsInt() == homeworkId) {
                return h.getAsJsonObject().getAsJsonArray("voters").size();
            }
        }
        throw new AssertionError("no homework " + homeworkId);
    }

    /** The text view showing exactly the text. */
    static TextView text(View root, String text) {
        // Needs the whole text to match, unlike texts(...).contains, which also accepts part of a
        // string.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The video page the pager shows now. */
    static VideoItemFuncLayout shownVideo(RecyclerView pager) {
        // Looks up the view holder at the first fully visible adapter position; if none is found
        // the result is null, and the waits treat that as the page not being ready.
        RecyclerView.ViewHolder at = pager.findViewHolderForAdapterPosition(
                ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        return at == null ? null : at.itemView.findViewById(R.id.item_video_palyer_layout);
    }

    static String videoUrl(VideoItemFuncLayout page) {
        // The first data source of the page's player, read as a String; the tests compare its
        // ending with a media file name.
        return (String) page.mIvideoPlyerFuncView.dataSourceObjects[0];
    }

    /** A finger drag up over the pager, from 80% to 20% of its height. */
    static void swipeUp(View v) {
        // x stays at the centre. Ten MOVE events step evenly from 80% to 20% of the height, 10 ms
        // apart, then UP at 110 ms. For a 1000 px view that is down at 800, the fifth move at 500
        // and up at 200.
        float x = v.getWidth() / 2f, from = v.getHeight() * 0.8f, to = v.getHeight() * 0.2f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void classStudentsWorksAndPlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        // Page 2 of the main pager holds the class list. The view is read from the adapter's
        // fragment, and its rows arrive from the server, so the wait is needed before clicking.
        pager.setCurrentItem(2, false);
        View classes = ((MainFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        waitUntil(() -> texts(classes).contains("周六钢琴启蒙班"));
        assertTrue(texts(classes).contains("周日钢琴进阶班"));
        row(classes, "周六钢琴启蒙班").performClick();

        // launch resolves the started intent's class by name, and the variable's type fixes the
        // generic result.
        ClassUserListActivity students = launch(nextStarted(main));
        waitUntil(() -> row(students.getWindow().getDecorView(), "小雨") != null);
        String shown = texts(students.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周六钢琴启蒙班"));
        // Waits for a student row, not just any text, because the click needs that row's item
        // view.
        row(students.getWindow().getDecorView(), "小雨").performClick();

        ClassUserTaskListActivity works = launch(nextStarted(students));
        View decor = works.getWindow().getDecorView();
        waitUntil(() -> texts(decor).contains("第一章 认识键盘"));
        row(decor, "第一章 认识键盘").performClick();
        Intent play = nextStarted(works);
        assertEquals(VideoPlayLandActivity.class.getName(), play.getComponent().getClassName());
        // The work's video path is passed as the key_string extra; the player must end up playing
        // exactly that source.
        assertTrue(play.getStringExtra("key_string").endsWith("/media/hw1.mp4"));
        VideoPlayLandActivity land = launch(play);
        JZVideoPlayerStandard player = land.findViewById(R.id.video_play);
        // Playing is reached only because the media info set up in loginTeacher gives every source
        // a duration.
        waitUntil(() -> player.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(play.getStringExtra("key_string"), player.dataSourceObjects[0]);
    }

    private static View page(MyTaskFragment tab) {
        // Root view of an audit tab fragment; all audit list checks read texts from it.
        return tab.getView();
    }

    /** Opens the audit screen and waits for both tabs to list. */
    private MyHomeWorkAct audit() {
        MyHomeWorkAct act = Robolectric.buildActivity(MyHomeWorkAct.class).setup().get();
        // The second tab's fragment is created later than the first, so it is null-checked before
        // its texts are read; both tabs must have listed a known student.
        waitUntil(() -> act.mMyHomeWorkFragmentII != null && texts(page(act.mMyHomeWorkFragment)).contains("小雨")
                && texts(page(act.mMyHomeWorkFragmentII)).contains("乐乐"));
        return act;
    }

    @Test
    public void auditFiltersByClassAndChapterAndPassMovesToReviewed() throws Exception {
        MyHomeWorkAct act = audit();
        assertTrue(texts(page(act.mMyHomeWorkFragment)).contains("天天"));
        assertTrue(texts(page(act.mMyHomeWorkFragmentII)).contains("朵朵"));

        // class picker in the title bar, then a chapter in the side panel
        act.findViewById(R.id.arrow_func_layout).performClick();
        // The class picker opens as a dialog; its class rows are loaded from the server, so the
        // code waits for them before picking.
        Dialog classes = ShadowDialog.getLatestDialog();
        waitUntil(() -> row(classes.getWindow().getDecorView(), "周六钢琴启蒙班") != null);
        row(classes.getWindow().getDecorView(), "周六钢琴启蒙班").performClick();
        View panel = act.findViewById(R.id.rl_root);
        // Picking a class opens the side panel with that class's chapters; the wait covers both
        // the panel showing and its rows arriving.
        waitUntil(() -> panel.getVisibility() == View.VISIBLE && row(panel, "第一章 认识键盘") != null);
        assertEquals("周六钢琴启蒙班", ((TextView) act.findViewById(R.id.select_title_tv)).getText().toString());
        row(panel, "第一章 认识键盘").performClick();
        // The filter has worked once the students from other classes or chapters are gone from
        // both tabs; picking a chapter also hides the panel.
        waitUntil(() -> !texts(page(act.mMyHomeWorkFragment)).contains("天天") && !texts(page(act.mMyHomeWorkFragmentII)).contains("朵朵"));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(texts(page(act.mMyHomeWorkFragment)).contains("小雨"));

        // pass the unreviewed work: the stand-in stores it, it leaves tab 0 and shows in tab 1
        row(page(act.mMyHomeWorkFragment), "小雨").findViewById(R.id.pass_func_layout).performClick();
        // A pass sends status 1, which the server stores; the work then moves from the unreviewed
        // tab to the reviewed one.
        waitUntil(() -> texts(page(act.mMyHomeWorkFragmentII)).contains("小雨"));
        assertEquals(1, status(1));
        assertFalse(texts(page(act.mMyHomeWorkFragment)).contains("小雨"));
    }

    @Test
    public void passSendsOneAndRefuseSendsTwo() throws Exception {
        // Refusing a work stores status 2, and the reviewed tab then shows it with the refused
        // label.
        MyHomeWorkAct act = audit();
        // refuse from the unreviewed tab: stored as 2, shown as 拒绝 among the reviewed
        row(page(act.mMyHomeWorkFragment), "天天").findViewById(R.id.refuse_func_layout).performClick();
        waitUntil(() -> texts(page(act.mMyHomeWorkFragmentII)).contains("天天"));
        // event 14 reloads the reviewed tab twice: let the second reply land before the next tap
        runFor(1000);
        // Homework 4 is the work of the student refused above.
        assertEquals(2, status(4));
        View refused = row(page(act.mMyHomeWorkFragmentII), "天天");
        assertEquals("拒绝", ((TextView) refused.findViewById(R.id.verify_status_desc_func_tv)).getText().toString());

        // a reviewed work can be turned round in place: pass then refuse again
        refused.findViewById(R.id.pass_func_layout).performClick();
        // A work can be reviewed again from the reviewed tab. Each change is waited for in api.db
        // because the reply arrives from the network thread.
        waitUntil(() -> status(4) == 1);
        // The row is looked up again on every check because the reload rebuilds the list, so an
        // older row view may no longer be displayed.
        waitUntil(() -> "通过".equals(((TextView) row(page(act.mMyHomeWorkFragmentII), "天天").findViewById(R.id.verify_status_desc_func_tv)).getText().toString()));
        row(page(act.mMyHomeWorkFragmentII), "天天").findViewById(R.id.refuse_func_layout).performClick();
        // Refusing the same row again sets the status back to 2.
        waitUntil(() -> status(4) == 2);
    }

    @Test
    public void playerSwipesReviewsRefreshesListsAndShares() throws Exception {
        MyHomeWorkAct act = audit();
        // The row's swipe menu gets real touch events, not performClick, and the tap opens the
        // homework player for that work.
        tap(row(page(act.mMyHomeWorkFragment), "天天").findViewById(R.id.SwipeMenu));
        DoHomeWorkAct player = launch(nextStarted(act));
        waitUntil(() -> player.findViewById(R.id.item_video_palyer_layout) != null);
        // The page layout sits two levels below the RecyclerView that pages through the videos.
        RecyclerView pager = (RecyclerView) player.findViewById(R.id.item_video_palyer_layout).getParent().getParent();
        // The player opens on the tapped work, homework 4, and its page shows the pass, refuse and
        // forward actions.
        assertTrue(videoUrl(shownVideo(pager)).endsWith("/media/hw4.mp4"));
        assertTrue(texts(shownVideo(pager)).contains("通过 | 拒绝 | 转发"));

        swipeUp(pager);
        // After the swipe the next fully visible page is homework 1; shownVideo is null
        // mid-scroll, so the null check comes first.
        waitUntil(() -> shownVideo(pager) != null && videoUrl(shownVideo(pager)).endsWith("/media/hw1.mp4"));

        // 通过 on the shown work: stored, and the audit lists reload without it
        shownVideo(pager).mLikeFuncEtv.performClick();
        // The like-labelled control acts as pass here: status 1 is stored, and both audit lists
        // reload without and then with the student.
        waitUntil(() -> status(1) == 1 && !texts(page(act.mMyHomeWorkFragment)).contains("小雨"));
        waitUntil(() -> texts(page(act.mMyHomeWorkFragmentII)).contains("小雨"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // 拒绝 turns it round
        shownVideo(pager).mMsgFuncEtv.performClick();
        // The message-labelled control refuses, setting the status back to 2.
        waitUntil(() -> status(1) == 2);

        // 转发 opens the share sheet; WeChat gets the work's share page
        ShareAction.SHARED.clear();
        // The share control opens a dialog of targets. SHARED records each share action, and it is
        // cleared first so that exactly one share can be counted.
        shownVideo(pager).mShareFuncEtv.performClick();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友").performClick();
        assertEquals(1, ShareAction.SHARED.size());
        // The shared web page carries the shown work's homework_id, which is 1.
        assertTrue(ShareAction.SHARED.get(0).web.url.endsWith("share.html?homework_id=1"));

        // a vote (the fragment's doLikes; no button calls it) reaches the stand-in
        DoHomeWorkPlayerFragment videos = (DoHomeWorkPlayerFragment) player.getSupportFragmentManager().getFragments().get(0);
        // Item 1 of the player's list is homework 1, so the vote should appear in that homework's
        // voters array on the server.
        videos.doLikes(videos.mCommAdpt.getDataList().get(1));
        waitUntil(() -> videos.mCommAdpt.getDataList().get(1).isVote());
        // Two voters are expected once the vote is stored.
        assertEquals(2, voters(1));
    }

    @Test
    public void pushedHomeworkIdOpensThatVideo() throws Exception {
        // A message of type 3 with source_id 3 is built directly and passed to PushJump.jumps from
        // a bare Activity, without any broadcast; the player should open on homework 3's video.
        UmengMsg msg = new UmengMsg();
        msg.body = new UmengMsg.Body();
        msg.body.text = new UmengMsg.TextBean();
        msg.body.text.type = 3;
        msg.body.text.source_id = 3;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushJump.jumps(from, msg);
        DoHomeWorkAct player = launch(nextStarted(from));
        waitUntil(() -> player.findViewById(R.id.item_video_palyer_layout) != null);
        VideoItemFuncLayout page = player.findViewById(R.id.item_video_palyer_layout);
        assertTrue(videoUrl(page).endsWith("/media/hw3.mp4"));
    }

    @Test
    public void myVideosListTheTeachersOwnWorksAndOpenThePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        // Page 3 of the main pager has the my-videos button; the wait covers the fragment creating
        // its view.
        pager.setCurrentItem(3, false);
        waitUntil(() -> main.findViewById(R.id.my_video_btn) != null);
        main.findViewById(R.id.my_video_btn).performClick();
        MyVideosListActivity videos = launch(nextStarted(main));
        View decor = videos.getWindow().getDecorView();
        waitUntil(() -> row(decor, "第一章 认识键盘") != null);
        RecyclerView list = videos.findViewById(R.id.rv_view);
        // Only one work is listed, the teacher's own, and opening it plays hw_teacher.mp4.
        assertEquals(1, list.getAdapter().getItemCount());
        row(decor, "第一章 认识键盘").performClick();
        DoHomeWorkAct player = launch(nextStarted(videos));
        waitUntil(() -> player.findViewById(R.id.item_video_palyer_layout) != null);
        assertTrue(videoUrl(player.findViewById(R.id.item_video_palyer_layout)).endsWith("/media/hw_teacher.mp4"));
    }
}
