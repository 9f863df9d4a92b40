package com.zalsafen.ydsteacher.ui.classes;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.common.LocalSaveServ;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.home.livetoday.VideoPlayLandActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20 classes → students → works → player; J22 audit; J19 homework player; J23 my videos. */
public class ClassesTest extends AppTest {

    @Before
    public void loginTeacher() {
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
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

    @Test
    public void classStudentsWorksAndPlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        pager.setCurrentItem(2, false);
        View classes = ((MainFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        try { waitUntil(() -> texts(classes).contains("周六钢琴启蒙班")); } catch (AssertionError e) {
            RecyclerView rv = classes.findViewById(R.id.recyclerView);
            System.out.println("DBG " + texts(main.getWindow().getDecorView()) + " rv=" + rv + " count=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " h=" + rv.getHeight() + " children=" + rv.getChildCount() + " shown=" + rv.isShown());
            throw e; }
        assertTrue(texts(classes).contains("周日钢琴进阶班"));
        row(classes, "周六钢琴启蒙班").performClick();

        ClassUserListActivity students = launch(nextStarted(main));
        waitUntil(() -> row(students.getWindow().getDecorView(), "小雨") != null);
        String shown = texts(students.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周六钢琴启蒙班"));
        row(students.getWindow().getDecorView(), "小雨").performClick();

        ClassUserTaskListActivity works = launch(nextStarted(students));
        View decor = works.getWindow().getDecorView();
        waitUntil(() -> texts(decor).contains("第一章 认识键盘"));
        row(decor, "第一章 认识键盘").performClick();
        Intent play = nextStarted(works);
        assertEquals(VideoPlayLandActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("key_string").endsWith("/media/hw1.mp4"));
        launch(play);
    }
}
