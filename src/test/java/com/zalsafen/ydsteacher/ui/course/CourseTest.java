/*
 * Tests the course side of the app: the course tab list, the course map with locked and unlocked
 * chapters, the chapter catalog, the landscape lesson player with its six unit kinds, the
 * challenge screen with a picked video uploaded to the server's object store, the piano journey
 * keyboard, and the course and video list screens. Most screens are started with an Intent whose
 * "class_bean" parcelable is a MyCourseResp built by course() for class lesson 1. The tests then
 * follow the intents each screen starts and check their extras. Native graphics mode lets the
 * tests draw views into bitmaps and read pixel colours. Every test begins logged in as the same
 * teacher account.
 */
package com.zalsafen.ydsteacher.ui.course;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.library.common.LocalSaveServ;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.course.activity.CataLogAcitivity;
import com.zalsafen.ydsteacher.ui.course.activity.CatalogFirstTestAcitivity;
import com.zalsafen.ydsteacher.ui.course.activity.ChallengeAcitivity;
import com.zalsafen.ydsteacher.ui.course.activity.CourseDetailPlayAcitivityLand;
import com.zalsafen.ydsteacher.ui.course.activity.CourseIntroActivity;
import com.zalsafen.ydsteacher.ui.course.activity.VideoPreviewActivity;
import com.zalsafen.ydsteacher.ui.course.activity.MyVideosAct;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.my.course.MyCourseActivity;
import com.zalsafen.ydsteacher.ui.my.pianojourney.PianoJourneyActivity;
import com.zalsafen.ydsteacher.ui.my.pianojourney.PianoJourneyLessonListActivity;
import com.zalsafen.ydsteacher.ui.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ent.oneweone.cn.my.adapters.MyVideosAdapt;
import ent.oneweone.cn.my.bean.resp.MyVideoResp;

import sellelix.cn.appwidgets.VideoItemLayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, course map, chapter catalog, lesson player, challenge and its video upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before every test, so each screen loads as the teacher.
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
    }

    /** The course the teacher's class 1 studies, as the course list hands it on. */
    private static MyCourseResp course(String chapterId, String chapterName) {
        // The map is built with null chapter fields; the catalog and challenge get a chapter id
        // and name, which they show and pass on to the screens they start.
        MyCourseResp c = new MyCourseResp();
        c.setClass_lesson_id("1");
        c.setDirectory_type(1);
        // The URLs are built on api.url() so the app loads them from the test server; the intro
        // test compares against the same strings.
        c.setCover_url(api.url() + "media/lesson1.jpg");
        c.setIntroduce_url(api.url() + "html/lesson1.html");
        c.setChapter_id1(chapterId);
        c.setChapter_id1_name(chapterName);
        return c;
    }

    private static Intent with(Class<?> screen, MyCourseResp course) {
        // The cast selects putExtra's Parcelable overload, and the screens read the course back
        // under the "class_bean" key.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("class_bean", (android.os.Parcelable) course);
    }

    private static String started(Intent i) {
        // Full class name of the started screen, for comparing with Class.getName().
        return i.getComponent().getClassName();
    }

    @Test
    public void myCoursesTabListsCoursesGroupedByClassAndOpensTheMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.bottom_tab_ly)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        RecyclerView list = main.findViewById(R.id.list_view);
        // The adapter must hold its two courses and the RecyclerView must have laid out more
        // children than that before the row texts are read.
        waitUntil(() -> ((BaseRecyclerViewAdapter) list.getAdapter()).getDataListSize() == 2 && list.getChildCount() > 2);
        String t = texts(list);
        // texts joins shown texts with " | ", so each course row reads as the class name twice,
        // then the course name.
        assertTrue(t, t.contains("周六钢琴启蒙班 | 周六钢琴启蒙班 | 钢琴启蒙第一级") && t.contains("周日钢琴进阶班 | 周日钢琴进阶班 | 钢琴进阶第二级"));

        // Child 1 opens the map for the first class's course, and the map receives the same class
        // lesson id and directory type.
        list.getChildAt(1).performClick();
        Intent map = nextStarted(main);
        assertEquals(CatalogFirstTestAcitivity.class.getName(), started(map));
        MyCourseResp c = map.getParcelableExtra("class_bean");
        assertEquals("1", c.getClass_lesson_id());
        assertEquals(1, c.getDirectory_type());
    }

    @Test
    public void courseMapOpensUnlockedChaptersOnlyAndTheIntro() throws Exception {
        CatalogFirstTestAcitivity map = Robolectric.buildActivity(CatalogFirstTestAcitivity.class,
                with(CatalogFirstTestAcitivity.class, course(null, null))).setup().get();
        FrameLayout bubbles = map.findViewById(R.id.fl_addview);
        waitUntil(() -> bubbles.getChildCount() > 0);
        // The map lays out 80 bubble views once its data arrives.
        assertEquals(80, bubbles.getChildCount());

        // Bubble 2 is a locked chapter and only shows a toast; bubble 1 is unlocked and opens the
        // catalog of chapter 12 with its name.
        bubbles.getChildAt(2).performClick();
        assertEquals("您不能观看未解锁的课程", ShadowToast.getTextOfLatestToast());
        bubbles.getChildAt(1).performClick();
        Intent catalog = nextStarted(map);
        assertEquals(CataLogAcitivity.class.getName(), started(catalog));
        MyCourseResp c = catalog.getParcelableExtra("class_bean");
        assertEquals("12", c.getChapter_id1());
        assertEquals("第二章 五指练习", c.getChapter_id1_name());

        // The intro button passes the course's introduce_url under "url", and the intro screen's
        // WebView loads exactly that address.
        map.findViewById(R.id.bt_course_intro).performClick();
        Intent intro = nextStarted(map);
        assertEquals(CourseIntroActivity.class.getName(), started(intro));
        assertEquals(api.url() + "html/lesson1.html", intro.getStringExtra("url"));
        CourseIntroActivity page = launch(intro);
        assertEquals(api.url() + "html/lesson1.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void catalogShowsSectionsAndLessonsAndOpensPlayerAndChallenge() {
        CataLogAcitivity catalog = Robolectric.buildActivity(CataLogAcitivity.class,
                with(CataLogAcitivity.class, course("11", "第一章 认识键盘"))).setup().get();
        LinearLayout top = catalog.findViewById(R.id.ll_addview_top);
        LinearLayout bottom = catalog.findViewById(R.id.ll_addview_bottom);
        // The top row holds the chapter's two sections; the bottom row starts with the lessons of
        // the first section.
        waitUntil(() -> top.getChildCount() == 2);
        assertEquals("第一章 认识键盘", ((TextView) catalog.findViewById(R.id.tv_one_catalog_title)).getText().toString());
        assertTrue(texts(top), texts(top).contains("第一节 黑键与白键") && texts(top).contains("第二节 手型与坐姿"));
        assertTrue(texts(bottom), texts(bottom).contains("找到中央C") && texts(bottom).contains("黑键的分组"));

        // Selecting the second section swaps the bottom row for that section's lessons.
        top.getChildAt(1).performClick();
        assertTrue(texts(bottom), texts(bottom).contains("正确的坐姿") && texts(bottom).contains("放松的手型"));
        clickText(bottom, "放松的手型");
        Intent play = nextStarted(catalog);
        assertEquals(CourseDetailPlayAcitivityLand.class.getName(), started(play));
        // Picking the second lesson of the second section passes its chapter id, both positions as
        // 1, and the list of both sections.
        assertEquals("1122", play.getStringExtra("class_chapter_id"));
        assertEquals(1, play.getIntExtra("class_chapter_bean_second_position", -1));
        assertEquals(1, play.getIntExtra("class_chapter_bean_position", -1));
        assertEquals(2, play.getParcelableArrayListExtra("class_chapter_bean_list").size());

        // The play button opens the challenge screen for the same chapter id, 11.
        catalog.findViewById(R.id.catalog_play).performClick();
        Intent challenge = nextStarted(catalog);
        assertEquals(ChallengeAcitivity.class.getName(), started(challenge));
        assertEquals("11", ((MyCourseResp) challenge.getParcelableExtra("class_bean")).getChapter_id1());
    }

    private static void clickText(View v, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches text containing the string, ignoring case. found is an
        // ArrayList, so the double cast only satisfies the parameter type.
        v.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        View target = found.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    @Test
    public void lessonPlayerShowsEachUnitTypeMovesBetweenUnitsAndChaptersAndDraws() throws Exception {
        CataLogAcitivity catalog = Robolectric.buildActivity(CataLogAcitivity.class,
                with(CataLogAcitivity.class, course("11", "第一章 认识键盘"))).setup().get();
        LinearLayout bottom = catalog.findViewById(R.id.ll_addview_bottom);
        waitUntil(() -> bottom.getChildCount() > 0);
        clickText(bottom, "找到中央C");
        // Opening the first lesson starts the player on its first unit, which shows the image
        // banner.
        CourseDetailPlayAcitivityLand p = launch(nextStarted(catalog));
        TextView title = p.findViewById(R.id.title_center_tv);
        View next = p.findViewById(R.id.next_child_item);
        // unit 1: images
        waitUntil(() -> p.findViewById(R.id.banner).isShown());
        assertEquals("找到中央C", title.getText().toString());
        // the catalog drawer: the first tap on a section lists its lessons
        p.findViewById(R.id.title_right_iv0).performClick();
        // The catalog drawer's list; the looper is idled around the click so the drawer and the
        // expanded section are laid out before their texts are read.
        RecyclerView sections = p.findViewById(R.id.recyclerView);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sections.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One tap on the first section lists its two lessons between its title and the next
        // section's title.
        assertTrue(texts(sections), texts(sections).contains("第一节 黑键与白键 | 找到中央C | 黑键的分组 | 第二节"));
        p.findViewById(R.id.iv_close).performClick();
        // unit 2: video
        next.performClick();
        // Unit 2 is a video whose source is the server's u1_demo.mp4.
        JZVideoPlayerStandard video = p.findViewById(R.id.video_play);
        assertTrue(video.isShown());
        assertEquals(api.url() + "media/u1_demo.mp4", video.dataSourceObjects[0]);
        // unit 3: audio with images
        next.performClick();
        // Unit 3 hides the video and shows the audio layout together with the image banner.
        assertTrue(!video.isShown());
        assertTrue(p.findViewById(R.id.audio_Layout).isShown());
        assertTrue(p.findViewById(R.id.banner).isShown());
        // unit 4: notes to tap
        next.performClick();
        assertTrue(p.findViewById(R.id.fl_type4).isShown());
        RecyclerView notes = p.findViewById(R.id.recyclerView_type4);
        // Unit 4 shows three notes to tap.
        assertEquals(3, notes.getAdapter().getItemCount());
        // unit 5: note drawing
        next.performClick();
        assertTrue(p.findViewById(R.id.iv_draw_note_play).isShown());
        // unit 6: note question with answers to drag
        next.performClick();
        assertTrue(p.findViewById(R.id.fl_review_note_layout).isShown());
        // Unit 6 has two questions, and its three answers are spread over three answer rows, so
        // the children of all three are added up.
        assertEquals(2, ((ViewGroup) p.findViewById(R.id.ll_question_container)).getChildCount());
        int answers = ((ViewGroup) p.findViewById(R.id.ll_answer_layout1)).getChildCount()
                + ((ViewGroup) p.findViewById(R.id.ll_answer_layout2)).getChildCount()
                + ((ViewGroup) p.findViewById(R.id.ll_answer_layout3)).getChildCount();
        assertEquals(3, answers);
        // past the last unit: the next lesson of the section is loaded
        next.performClick();
        // Moving past the last unit loads the next lesson from the server, so its title and first
        // unit are waited for.
        waitUntil(() -> "黑键的分组".equals(title.getText().toString()));
        waitUntil(() -> p.findViewById(R.id.iv_draw_note_play).isShown());
        // back again: the previous lesson's last unit
        p.findViewById(R.id.previous_child_item).performClick();
        // Going back from a lesson's first unit loads the previous lesson at its last unit, unit
        // 6.
        waitUntil(() -> "找到中央C".equals(title.getText().toString()));
        waitUntil(() -> p.findViewById(R.id.fl_review_note_layout).isShown());
        // a lesson picked in the drawer shows its own title
        p.findViewById(R.id.title_right_iv0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clicking the section title containing this text expands it, so its lessons can be
        // clicked in the next step.
        clickText(sections, "第二节");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(sections, "放松的手型");
        waitUntil(() -> p.findViewById(R.id.fl_type4).isShown());
        // A lesson picked in the drawer opens on its own title, here showing unit 4.
        assertEquals("放松的手型", title.getText().toString());

        // the brush draws in red on the overlay
        p.findViewById(R.id.title_right_iv1).performClick();
        // The brush button shows the drawing board over the player.
        View board = p.findViewById(R.id.photoEditorView);
        assertTrue(board.isShown());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The code takes the board's last child as the drawing layer that receives the stroke.
        View layer = ((ViewGroup) board).getChildAt(((ViewGroup) board).getChildCount() - 1);
        // The stroke runs from (20,20) to (60,20) in 10 ms steps, and event times are based on
        // uptime.
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 20, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 20, 0));
        // The bitmap is at least 100x100, so pixel (40,20) lies inside even if the board reports a
        // smaller size.
        Bitmap b = Bitmap.createBitmap(Math.max(board.getWidth(), 100), Math.max(board.getHeight(), 100), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(b));
        // (40,20) lies halfway along the stroke, so the drawn colour must be color_red.
        assertEquals(p.getResources().getColor(R.color.color_red), b.getPixel(40, 20));
    }

    @Test
    public void challengeShowsStudentVideosThatOpenTheHomeworkPlayer() {
        ChallengeAcitivity ch = Robolectric.buildActivity(ChallengeAcitivity.class,
                with(ChallengeAcitivity.class, course("11", "第一章 认识键盘"))).setup().get();
        RecyclerView list = ch.findViewById(R.id.recyclerView);
        // Waits for the two student works and for the laid-out children to outnumber them before
        // reading texts.
        waitUntil(() -> ((BaseRecyclerViewAdapter) list.getAdapter()).getDataListSize() == 2 && list.getChildCount() > 2);
        assertTrue(texts(list), texts(list).contains("乐乐 | 小雨"));
        // The demo player at the head of the list plays the teacher's video.
        assertEquals(api.url() + "media/hw_teacher.mp4", findDemo(ch).dataSourceObjects[0]);

        // Clicking the second listed work opens the homework player at index 1 of a two-item list,
        // and that item is hw1.mp4.
        clickText(list, "小雨");
        Intent hw = nextStarted(ch);
        assertEquals(DoHomeWorkAct.class.getName(), started(hw));
        assertEquals(1, hw.getIntExtra("key_int1", -1));
        @SuppressWarnings("unchecked")
        ArrayList<VideoDetailResp> beans = (ArrayList<VideoDetailResp>) hw.getSerializableExtra("key_beans");
        assertEquals(2, beans.size());
        assertEquals(api.url() + "media/hw1.mp4", beans.get(1).video_url);
    }

    @Test
    public void pickedVideoIsPreviewedUploadedToOssAndListed() throws Exception {
        // A small file in external storage stands for the picked recording; its bytes are later
        // compared with what the object store received.
        File movie = new File(Environment.getExternalStorageDirectory(), "DCIM/lesson.mp4");
        movie.getParentFile().mkdirs();
        byte[] bytes = "a recorded piano video".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(bytes);
        }
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // the frame MediaMetadataRetriever.getFrameAtTime() returns under Robolectric (it asks for time 1)
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(movie.getPath()), 1, frame);
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage are granted so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The new homework row is expected at this index of the homework array.
        int before = api.db.getAsJsonArray("homework").size();

        ChallengeAcitivity ch = Robolectric.buildActivity(ChallengeAcitivity.class,
                with(ChallengeAcitivity.class, course("12", "第二章 五指练习"))).setup().get();
        ch.findViewById(R.id.challenge_btn).performClick();
        Intent pick = nextStarted(ch);
        assertEquals(PictureSelectorActivity.class.getName(), started(pick));
        PictureSelectorActivity gallery = launch(pick);
        GridView grid = findGrid(gallery.getWindow().getDecorView());
        // Clicks the grid's first cell, the test file.
        grid.performItemClick(null, 0, 0);

        // The preview intent is taken from the challenge screen's started activities, not the
        // picker's, with the file path under "video_path".
        Intent preview = nextStarted(ch);
        assertEquals(VideoPreviewActivity.class.getName(), started(preview));
        assertEquals(movie.getPath(), preview.getStringExtra("video_path"));
        VideoPreviewActivity vp = launch(preview);
        vp.findViewById(R.id.upload).performClick();
        // Upload ends when the server has stored one more homework, after which the preview screen
        // finishes and shows its success toast.
        waitUntil(() -> api.db.getAsJsonArray("homework").size() == before + 1);
        waitUntil(() -> vp.isFinishing());
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // The new row was appended, so its index is the old array size.
        com.google.gson.JsonObject hw = api.db.getAsJsonArray("homework").get(before).getAsJsonObject();
        assertEquals("12", hw.get("chapter_id").getAsString());
        assertEquals("1", hw.get("class_lesson_id").getAsString());
        // Stripping the server URL leaves the object key, for example api.url() + "video/x.mp4"
        // gives "video/x.mp4".
        String videoKey = hw.get("video_url").getAsString().substring(api.url().length());
        String coverKey = hw.get("cover_url").getAsString().substring(api.url().length());
        assertTrue(videoKey, videoKey.startsWith("video/") && videoKey.endsWith(".mp4"));
        // The stored video bytes equal the file written above.
        assertArrayEquals(bytes, api.oss.get(videoKey));
        assertTrue(coverKey, coverKey.startsWith("image/") && coverKey.endsWith(".jpg"));
        // The cover is decoded from the stored JPEG; an 8 px width shows it was made from the
        // registered frame.
        Bitmap cover = android.graphics.BitmapFactory.decodeByteArray(api.oss.get(coverKey), 0, api.oss.get(coverKey).length);
        assertEquals(8, cover.getWidth());

        // the challenge list reloads: the teacher's upload now heads it
        JZVideoPlayerStandard demo = findDemo(ch);
        // After the upload the challenge list reloads, and its demo player now plays the uploaded
        // video's URL.
        waitUntil(() -> demo.dataSourceObjects != null && hw.get("video_url").getAsString().equals(demo.dataSourceObjects[0]));
    }

    @Test
    public void pianoJourneyLightsUnlockedKeysAndPlaysTheirVideo() throws Exception {
        PianoJourneyLessonListActivity lessons = Robolectric.buildActivity(PianoJourneyLessonListActivity.class).setup().get();
        RecyclerView rows = lessons.findViewById(R.id.rv_view);
        // The lesson list must hold its two lessons and lay out more children than that before a
        // row is clicked.
        waitUntil(() -> ((BaseRecyclerViewAdapter) rows.getAdapter()).getDataListSize() == 2 && rows.getChildCount() > 2);
        rows.getChildAt(1).performClick();
        assertEquals(PianoJourneyActivity.class.getName(), started(nextStarted(lessons)));

        // A locked entry with a one-character title is appended to time_line before the journey
        // screen loads, so it is part of the loaded timeline.
        com.google.gson.JsonObject shortTitle = new com.google.gson.JsonObject();
        shortTitle.addProperty("class_lesson_id", "1");
        shortTitle.addProperty("title", "曲");
        shortTitle.addProperty("is_lock", "1");
        api.db.getAsJsonArray("time_line").add(shortTitle);
        ActivityController<PianoJourneyActivity> screen = Robolectric.buildActivity(PianoJourneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PianoJourneyActivity.class).putExtra(PianoJourneyActivity.CLASS_ID, "1")).setup();
        PianoJourneyActivity journey = screen.get();
        ViewGroup keys = journey.findViewById(R.id.horizon_keyboard_ll);
        // The keyboard shows three keys once the timeline has loaded.
        waitUntil(() -> keys.getChildCount() == 3);
        assertEquals("坐姿端正，认识了中央C", ((TextView) journey.findViewById(R.id.item_comment_tv)).getText().toString());
        assertEquals("上次学到：第一章 认识键盘", ((TextView) journey.findViewById(R.id.chapter_tv)).getText().toString());
        // The player button opens PlayerActivity, which plays the first timeline entry's video,
        // tl1.mp4.
        journey.findViewById(R.id.item_player).performClick();
        Intent player = nextStarted(journey);
        assertEquals(PlayerActivity.class.getName(), started(player));
        JZVideoPlayerStandard video = ((PlayerActivity) launch(player)).findViewById(R.id.player);
        assertEquals(api.url() + "media/tl1.mp4", video.dataSourceObjects[0]);

        // Tapping key 1 shows a tip dialog.
        keys.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("继续学习，点亮更多琴键"));
        // turned while the tip shows: the screen is built again and the tip, whose content is gone, is closed
        screen.recreate();
        // After recreate the dialog from the old activity is no longer showing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void courseTabsAndMyCourseAndVideoScreensLoadTheirLists() throws Exception {
        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView rows = courses.findViewById(R.id.rv_view);
        // The my-course screen lists two courses.
        waitUntil(() -> ((BaseRecyclerViewAdapter) rows.getAdapter()).getDataListSize() == 2);

        MyVideosAct videos = Robolectric.buildActivity(MyVideosAct.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.list_view);
        // isInitData marks that the first load has finished, and the adapter may still be null
        // until the screen sets it.
        waitUntil(() -> list.getAdapter() != null && ((BaseRecyclerViewAdapter) list.getAdapter()).isInitData());
        assertTrue(texts(videos.getWindow().getDecorView()), texts(videos.getWindow().getDecorView()).contains("待审核 | 已审核"));
        // the my module's video grid binds a cell's title and votes
        MyVideosAdapt grid = new MyVideosAdapt(videos);
        // The cell is built directly from a Gson-parsed MyVideoResp, so only the adapter's binding
        // is tested.
        grid.addData(new Gson().fromJson("{\"title\":\"小星星\",\"vote_num\":\"3\"}", MyVideoResp.class));
        RecyclerView cells = new RecyclerView(videos);
        cells.setLayoutManager(new GridLayoutManager(videos, 2));
        // A detached RecyclerView with a two-column grid serves as the parent for view type 0.
        AbsViewHolder<MyVideoResp> cell = grid.onCreateViewHolder(cells, 0);
        grid.onBindViewHolder(cell, 0);
        VideoItemLayout shown = cell.itemView.findViewById(R.id.item_videos_func_layout);
        // The bound cell shows the title and the vote count.
        assertEquals("小星星 3", shown.mDescFunc1Tv.getText() + " " + shown.mTitleDesFuncTv.getText());

        // MainActivity only hosts the fragment; commitNow adds it at once, so getView is already
        // set on the next line.
        AppCompatActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseFragment tabs = new CourseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ViewPager pager = tabs.getView().findViewById(R.id.view_page);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(tabs.getView()), texts(tabs.getView()).contains("我的课程 | 我的视频"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The looper is idled first so the indicator's tabs are laid out; clicking the second tab
        // moves the pager to page 1.
        clickText(tabs.getView().findViewById(R.id.magic_indicator), "我的视频");
        assertEquals(1, pager.getCurrentItem());
        // the underline (bottom quarter of the bar) moves under the selected right-hand tab
        View bar = tabs.getView().findViewById(R.id.magic_indicator);
        Bitmap b = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(b));
        // Counts color_313131 pixels in the bottom quarter of the bar, split by half. For a 40 px
        // bar that is rows 30 to 39.
        int line = host.getResources().getColor(R.color.color_313131), left = 0, right = 0;
        for (int y = b.getHeight() * 3 / 4; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == line) {
                    if (x < b.getWidth() / 2) left++;
                    else right++;
                }
            }
        }
        // The underline must lie entirely in the right half, under the selected second tab.
        assertTrue(left + " " + right, left == 0 && right > 0);
    }

    private static GridView findGrid(View v) {
        // Depth-first search that returns the first GridView found, or null if there is none.
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    private static JZVideoPlayerStandard findDemo(ChallengeAcitivity ch) {
        RecyclerView list = ch.findViewById(R.id.recyclerView);
        // The demo player is part of a list row, so the code waits for the row to be laid out;
        // findViewById returns the first video_play in the tree.
        waitUntil(() -> list.findViewById(R.id.video_play) != null);
        return list.findViewById(R.id.video_play);
    }
}
