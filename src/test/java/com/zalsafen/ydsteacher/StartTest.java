/*
 * Drives the app's start flow under Robolectric: how the splash routes to guide, login or main
 * from the first-launch flag and a saved token, the guide's pager and its last-page button, and
 * the main shell's four tabs. Each test builds an activity, lets nextStarted run the main looper
 * until that activity starts another, and compares the started class name. The first-launch flag
 * and the token saved with LocalSaveServ carry over between steps inside a test, so the splash
 * checks depend on running in their written order.
 */
package com.zalsafen.ydsteacher;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.common.LocalSaveServ;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.guide.GuideActivity;
import com.zalsafen.ydsteacher.ui.home.main.HomeFragment;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;
import com.zalsafen.ydsteacher.ui.splash.SplashActivity;
import com.zalsafen.ydsteacher.widget.tablayout.CTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash routes, guide, the main shell. */
public class StartTest extends AppTest {

    /**
     * A new splash is built on every call, so the route reflects the flag and token as they are at
     * that moment; nextStarted fails with "timed out" if nothing is started within ten seconds.
     */
    private String routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void splashSavesConfigAndRoutesByFirstLaunchAndToken() {
        // Left before its delay, the splash opens nothing.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        // One second on the looper gives a delayed start time to fire, so the null check below
        // shows that the destroyed splash started nothing.
        runFor(1000);
        assertNull(shadowOf(left).getNextStartedActivity());

        // Nothing has cleared the first-launch flag yet, so the guide comes first; by then the
        // splash has saved the config, whose FAQ link ends in the server's html path.
        assertEquals(GuideActivity.class.getName(), routeFromSplash());
        assertTrue(Config.getConfigBean().getFAQ_HTML().endsWith("/html/faq.html"));

        // With the flag cleared and no token saved yet, the route is login; the next step adds the
        // token, so this check must come first.
        Config.saveFirstLauncher(false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());

        // login returns "" when the server refuses, so a failed login shows up here as a wrong
        // route.
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void guideLastPageButtonOpensLogin() {
        // Building the guide is enough to clear the first-launch flag, as the next assertion
        // checks.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(Config.isFirstLauncher());
        ViewPager pager = guide.findViewById(R.id.vp_view);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the last of the three pages; idling the looper lets the pager lay it
        // out, and the code takes the pager's last child as that page.
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.item_next_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // CTabLayout, whose clicks the guide takes: a tab picked right after the titles are given
        CTabLayout tabs = new CTabLayout(guide);
        ((ViewGroup) guide.findViewById(android.R.id.content)).addView(tabs);
        // The second tab is selected before the looper runs, and the check shows the selection
        // still lands on body_ll's second child.
        tabs.bindData(Arrays.asList("一", "二"));
        tabs.selectPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((LinearLayout) tabs.findViewById(R.id.body_ll)).getChildAt(1).isSelected());
    }

    @Test
    public void mainShowsTabsGuardsCourseTabAndReloginsOn14015() {
        // The adapter holds four pages, with HomeFragment at position 0, and the bottom bar holds
        // four matching buttons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((MainFragmentAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        LinearLayout tabs = main.findViewById(R.id.bottom_tab_ly);
        assertEquals(4, tabs.getChildCount());

        // In this state, tapping the second tab leaves the pager on page 0 and starts login
        // instead.
        tabs.getChildAt(1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A token replaced by a newer login is refused with 14015: the app drops it and asks to log in.
        String old = login("13800000000", "123456");
        // The second login makes the first token outdated; that token is then saved, so the new
        // main screen's requests are refused with 14015.
        login("13800000000", "123456");
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), old);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = null;
        // Main may start other screens before login, so up to five started intents are checked;
        // each nextStarted waits at most ten seconds.
        for (int i = 0; i < 5 && login == null; i++) {
            Intent next = nextStarted(again);
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login = next;
            }
        }
        assertNotNull(login);
        // On the refusal the app cleared the saved token to "".
        assertEquals("", LocalSaveServ.getToken(RuntimeEnvironment.getApplication()));
    }
}
