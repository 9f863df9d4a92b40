/*
 * Exercises the My tab and the screens it opens: profile editing, settings, the update check and
 * download, cache clearing, logout and the paged message lists. Each check is made against the
 * activities and against the api's JSON database and token and OSS maps. myTab() rebuilds
 * MainActivity and stores it in shared fields, and next() and settings() depend on those fields.
 * Tests that change the database restore it in finally blocks, because later tests log in with the
 * original data. Helpers walk view trees and dialogs to reach widgets that have no id.
 */
package com.zalsafen.ydsteacher.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalsafen.common.widget.SettingItem;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import com.library.common.LocalSaveServ;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;
import com.zalsafen.ydsteacher.ui.splash.SplashActivity;

import ent.oneweone.cn.my.activity.MyMsgActivity;
import ent.oneweone.cn.my.activity.PersonalProfileActivity;
import ent.oneweone.cn.my.activity.SettingsActivity;
import ent.oneweone.cn.my.fragment.MsgFragment;
import ent.oneweone.cn.my.html.HtmlAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tab, profile, settings, messages. */
public class MyTest extends AppTest {

    /**
     * Kept so the logout test can drive MainActivity through pause, stop and destroy itself; each
     * call to myTab() replaces both fields.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /**
     * Builds a new MainActivity, switches the pager to page 3 without animation and returns that
     * fragment's root view; the tests treat index 3 as the My tab.
     */
    private View myTab() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        pager.setCurrentItem(3, false);
        return ((MainFragmentAdapter) pager.getAdapter()).getItem(3).getView();
    }

    /**
     * Reports the class of the next intent started from the current main, so it always refers to
     * the latest myTab() build.
     */
    private String next() {
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void myTabShowsAccountOrSendsToLogin() {
        View my = myTab();
        TextView nick = my.findViewById(R.id.user_nickname_tv);
        assertEquals("未登录", nick.getText().toString());
        my.findViewById(R.id.user_avatar_iv).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        my.findViewById(R.id.my_setting).performClick();
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next());

        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
        View again = myTab();
        TextView nick2 = again.findViewById(R.id.user_nickname_tv);
        waitUntil(() -> "王老师".equals(nick2.getText().toString()));
        nick2.performClick();
        assertEquals(PersonalProfileActivity.class.getName(), next());
        again.findViewById(R.id.my_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), next());
    }

    /** The first view under root of the class, or (when text is set) the text view showing text. */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type, String text) {
        // A node matches when it has the wanted type and either no text is given or its text
        // equals the given text. The cast to TextView assumes a TextView subtype whenever text is
        // passed.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (V) root;
        }
        // Searches depth-first in child order, so the first match in layout order wins, and it
        // returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View dialog() {
        // Idling the main looper runs any pending show() before the latest dialog is read;
        // otherwise the dialog might not be showing yet.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Returns the decor view so findViewById reaches the dialog's inflated content.
        return d.getWindow().getDecorView();
    }

    private static String row(Activity a, int id) {
        // Reads the value shown on the right-hand side of a settings-style row.
        return ((SettingItem) a.findViewById(id)).mItemRightTv.getText().toString();
    }

    private static JsonObject user(String id) {
        // A linear scan over the api's users array, comparing user_id as a string; it returns null
        // when no user has that id.
        for (int i = 0; i < api.db.getAsJsonArray("users").size(); i++) {
            JsonObject u = api.db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("user_id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void profileRowsEditAndSaveTheUser() throws Exception {
        // This account is the user whose user_id is "2", the one that user("2") reads below.
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13900000000", "654321"));
        View my = myTab();
        TextView nick = my.findViewById(R.id.user_nickname_tv);
        waitUntil(() -> "李老师".equals(nick.getText().toString()));
        nick.performClick();
        Activity profile = launch(nextStarted(main));
        // func2 holds the name, func5 the birthday and func6 the gender; the values come from the
        // stored user.
        assertEquals("李明", row(profile, R.id.func2_item_layout));
        assertEquals("1990-11-03", row(profile, R.id.func5_item_layout));
        assertEquals("男", row(profile, R.id.func6_item_layout));

        // name: an empty entry is refused and the dialog stays open
        profile.findViewById(R.id.func2_item_layout).performClick();
        // An entry of a single space is treated as empty, so the refusal toast shows and the
        // dialog is not dismissed.
        View input = dialog();
        ((EditText) input.findViewById(R.id.input_et)).setText(" ");
        input.findViewById(R.id.right_btn).performClick();
        assertEquals("姓名输入不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) input.findViewById(R.id.input_et)).setText("李明明");
        input.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "李明明".equals(row(profile, R.id.func2_item_layout)));
        // The new name must also reach the api's stored user, not only the row on screen.
        assertEquals("李明明", user("2").get("realname").getAsString());

        // nickname: saved, cached, and the my tab redraws (event 2000)
        profile.findViewById(R.id.func4_item_layout).performClick();
        input = dialog();
        ((EditText) input.findViewById(R.id.input_et)).setText("李明老师");
        input.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "李明老师".equals(nick.getText().toString()));
        assertEquals("李明老师", user("2").get("nickname").getAsString());

        // birthday: the picker opens on the stored day; another year is saved in seconds
        profile.findViewById(R.id.func5_item_layout).performClick();
        View picker = dialog();
        // The first WheelView in the picker is the year wheel. Item 90 is shown for 1990, so
        // moving to item 91 yields 1991, as the row check below confirms.
        WheelView year = find(picker, WheelView.class, null);
        assertEquals(90, year.getCurrentItem());
        year.setCurrentItem(91);
        // The confirm button has no id to find it by, so it is found by its text.
        find(picker, TextView.class, "确定").performClick();
        waitUntil(() -> "1991-11-03".equals(row(profile, R.id.func5_item_layout)));

        // gender: second item is 女 (sex 2)
        profile.findViewById(R.id.func6_item_layout).performClick();
        ((ViewGroup) dialog().findViewById(R.id.body_ll)).getChildAt(1).performClick();
        waitUntil(() -> "女".equals(row(profile, R.id.func6_item_layout)));
        // Picking the second item stores sex as "2" on the server.
        assertEquals("2", user("2").get("sex").getAsString());

        // avatar: picked from the gallery, uploaded to the stand-in's OSS, then saved as head_img
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes a 40 by 30 PNG into DCIM so the gallery has exactly one image to offer as the
        // first grid cell.
        File pic = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        profile.findViewById(R.id.func1_item_layout).performClick();
        View photo = dialog();
        assertTrue(texts(photo), texts(photo).contains("从相册选择 | 拍照"));
        ((ViewGroup) photo.findViewById(R.id.body_ll)).getChildAt(0).performClick();
        // The photo dialog starts the gallery for a result. The test launches that intent itself,
        // clicks the first cell, and then hands the gallery's result back to the profile screen by
        // hand.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        PictureSelectorActivity gallery = launch(pick);
        GridView grid = find(gallery.getWindow().getDecorView(), GridView.class, null);
        grid.performItemClick(null, 0, 0);
        waitUntil(gallery::isFinishing);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        waitUntil(() -> user("2").get("head_img").getAsString().contains("/image/"));
        // Keeps the part from "image/" on, so a value ending in "…/image/a.png" becomes the key
        // "image/a.png", which must exist in the api's OSS map.
        String key = user("2").get("head_img").getAsString().replaceFirst(".*/(image/)", "$1");
        assertTrue(key, api.oss.containsKey(key));
    }

    /**
     * Logs in, rebuilds the My tab, clicks settings and launches the intent that click started.
     * The main it uses is then the one the logout test checks.
     */
    private Activity settings(String phone, String pwd) throws Exception {
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login(phone, pwd));
        myTab().findViewById(R.id.my_setting).performClick();
        return launch(nextStarted(main));
    }

    @Test
    public void changePasswordNeedsTwoEqualEntriesThenOnlyTheNewOneLogsIn() throws Exception {
        Activity settings = settings("13900000000", "654321");
        settings.findViewById(R.id.func1_item_layout).performClick();
        Activity modify = launch(nextStarted(settings));
        EditText pwd = modify.findViewById(R.id.modify_new_pwd_et);
        EditText again = modify.findViewById(R.id.modify_confirm_pwd_et);
        try {
            pwd.setText("abc123");
            again.setText("abc124");
            modify.findViewById(R.id.modify_submit_tv).performClick();
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
            again.setText("abc123");
            modify.findViewById(R.id.modify_submit_tv).performClick();
            waitUntil(modify::isFinishing);
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
            // After the change, the old password no longer yields a token and login returns an
            // empty string.
            assertEquals("", login("13900000000", "654321"));
            assertTrue(login("13900000000", "abc123").length() > 0);
        } finally {
            // Restores the stored password even if an assertion fails, so later tests can still
            // log in with the original one.
            user("2").addProperty("password", "654321");
        }
    }

    @Test
    public void settingsPagesAndUpdateCheckThenDownloadTheNewerApk() throws Exception {
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()); // saves the config
        JsonObject version = api.db.getAsJsonObject("app_version");
        // With a version_code of "9" the update row reports the current version as the latest, and
        // clicking it opens no dialog.
        version.addProperty("version_code", "9");
        Activity same = settings("13800000000", "123456");
        runFor(1500);
        assertEquals("当前版本为最新版", row(same, R.id.func5_item_layout));
        same.findViewById(R.id.func5_item_layout).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        version.addProperty("version_code", "10");
        // A fresh settings screen is built so the update check runs again against the raised
        // version_code.
        Activity settings = settings("13800000000", "123456");
        waitUntil(() -> "发现新版本".equals(row(settings, R.id.func5_item_layout)));
        settings.findViewById(R.id.func3_item_layout).performClick();
        Intent faq = nextStarted(settings);
        assertEquals(HtmlAct.class.getName(), faq.getComponent().getClassName());
        // Both help pages are served from the api's base URL; only the about page also carries a
        // title in key_string_ii.
        assertEquals(api.url() + "html/faq.html", faq.getStringExtra("key_string"));
        settings.findViewById(R.id.func4_item_layout).performClick();
        Intent about = nextStarted(settings);
        assertEquals(api.url() + "html/about.html", about.getStringExtra("key_string"));
        assertEquals("关于我们", about.getStringExtra("key_string_ii"));

        // The permission is granted before the click that starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.func5_item_layout).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.9", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The APK is saved under the app's external "apks" directory, named after the package and
        // the offered version.
        File got = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("apks"), "com.zalsafen.ydsteacher_1.9.apk");
        waitUntil(got::isFile);
        // The downloaded file must match the api's APK byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/api/app.apk").toPath()), Files.readAllBytes(got.toPath()));
        Intent install = null;
        // Skips the other started intents until the ACTION_VIEW one that opens the installer.
        while (install == null) {
            Intent next = nextStarted(settings);
            install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Waits another second, then drains the queue; any second ACTION_VIEW intent fails the
        // test.
        runFor(1000);
        for (Intent more; (more = shadowOf(settings).getNextStartedActivity()) != null; ) {
            assertFalse("installer opened twice", Intent.ACTION_VIEW.equals(more.getAction()));
        }
    }

    @Test
    public void clearCacheShowsTheNewSizeAndLogoutDropsTheToken() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // 5 << 20 is 5,242,880 bytes, shown as 5.0 MB. The regex leaves the second decimal open
        // for small images other screens add.
        Files.write(cached.toPath(), new byte[5 << 20]); // well above the images the screens leave in the cache
        Activity settings = settings("13800000000", "123456");
        assertTrue(row(settings, R.id.func6_item_layout).matches("5\\.0\\dMB"));
        settings.findViewById(R.id.func6_item_layout).performClick();
        // Clearing only happens after the confirm button in the dialog is pressed.
        dialog().findViewById(R.id.ok_tv).performClick();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0B", row(settings, R.id.func6_item_layout));
        assertFalse(cached.exists());
        // With the cache already empty, a click shows a toast instead of the dialog.
        settings.findViewById(R.id.func6_item_layout).performClick();
        assertEquals("缓存已经空了~", ShadowToast.getTextOfLatestToast());

        String token = LocalSaveServ.getToken(settings);
        // The view is read before logout, because logout finishes main.
        TextView nick = main.findViewById(R.id.user_nickname_tv);
        settings.findViewById(R.id.exit_func_tv).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", LocalSaveServ.getToken(settings));
        // Logout also removes the token from the api's table, not only from the device.
        assertFalse(api.tokens.containsKey(token));
        assertEquals("未登录", nick.getText().toString());
        assertTrue(main.isFinishing());
        // Destroying main lets its finish complete; the loop then drains intents until
        // LoginActivity appears among them.
        mainController.pause().stop().destroy();
        Intent next = null;
        while (next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted(main);
        }
    }

    /**
     * Returns the MsgFragment created for a tab position, or null if that tab has not been created
     * yet. This is why the test switches tabs and idles before asking for page 1.
     */
    private static MsgFragment page(MyMsgActivity msg, int position) {
        for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment && ((MsgFragment) f).position == position) {
                return (MsgFragment) f;
            }
        }
        return null;
    }

    @Test
    public void messagesListPersonAndSystemPagedAndOpen() throws Exception {
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13800000000", "123456"));
        JsonArray messages = api.db.getAsJsonArray("messages");
        List<JsonObject> added = new ArrayList<>();
        // Adds 20 system messages (type 4, ids 101 to 120) with an empty user_id and the same
        // time, enough to fill the first page of the system list.
        for (int i = 1; i <= 20; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 100 + i);
            m.addProperty("user_id", "");
            m.addProperty("type", 4);
            m.addProperty("title", "通知" + i);
            m.addProperty("content", "第" + i + "条");
            m.addProperty("create_at", "2019-06-01 08:00:00");
            messages.add(m);
            added.add(m);
        }
        // The finally block removes the added messages, so the shared database is unchanged for
        // other tests.
        try {
            MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
            View mine = page(msg, 0).getView();
            waitUntil(() -> texts(mine).contains("小雨 | 谢谢老师的示范！ | 2019-05-10 21:00:00"));
            // The personal tab holds exactly one message.
            assertEquals(1, page(msg, 0).mCommAdpt.getDataListSize());
            ((ViewPager) msg.findViewById(R.id.vp_viewpager)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            MsgFragment system = page(msg, 1);
            // The first page holds exactly the 20 added notices, and the last one added is listed
            // first.
            waitUntil(() -> system.mCommAdpt.getDataListSize() == 20);
            assertEquals("通知20", system.mCommAdpt.getItem(0).title);
            // A 30 px nested scroll followed by a stop acts as a pull-up to load more; the next
            // page adds one existing notice, giving 21.
            system.mSmartRefreshLayout.onNestedScroll(system.mSwipeMenuRecyclerView, 0, 0, 0, 30);
            system.mSmartRefreshLayout.onStopNestedScroll(system.mSwipeMenuRecyclerView);
            waitUntil(() -> system.mCommAdpt.getDataListSize() == 21);
            assertEquals("系统通知", system.mCommAdpt.getItem(20).title);
            // A second pull leaves the page counter at 2 and the list at 21 once loading has
            // ended, so nothing more is appended.
            system.mSmartRefreshLayout.onNestedScroll(system.mSwipeMenuRecyclerView, 0, 0, 0, 30);
            waitUntil(() -> system.mCurrentPage == 2 && !system.isRefresh);
            assertEquals(21, system.mCommAdpt.getDataListSize());

            RecyclerView list = system.mSwipeMenuRecyclerView;
            // Scrolling and then idling binds a holder for position 20 so its row can be read and
            // clicked.
            list.scrollToPosition(20);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(20).itemView;
            assertTrue(texts(row).startsWith("系统通知 | 暑期班报名开始啦"));
            row.performClick();
            Intent html = nextStarted(msg);
            assertEquals(HtmlAct.class.getName(), html.getComponent().getClassName());
            // Opening the notice passes its page URL to HtmlAct in key_string.
            assertEquals(api.url() + "html/summer.html", html.getStringExtra("key_string"));
        } finally {
            for (JsonObject m : added) {
                messages.remove(m);
            }
        }
    }
}
