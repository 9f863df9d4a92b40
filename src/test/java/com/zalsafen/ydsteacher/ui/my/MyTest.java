package com.zalsafen.ydsteacher.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalsafen.common.widget.SettingItem;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import com.library.common.LocalSaveServ;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.MainActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;

import ent.oneweone.cn.my.activity.PersonalProfileActivity;
import ent.oneweone.cn.my.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 my tab, J24 profile, J25 settings, messages. */
public class MyTest extends AppTest {

    private static MainActivity main;

    private static View myTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        pager.setCurrentItem(3, false);
        return ((MainFragmentAdapter) pager.getAdapter()).getItem(3).getView();
    }

    private static String next() {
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
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (V) root;
        }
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
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    private static String row(Activity a, int id) {
        return ((SettingItem) a.findViewById(id)).mItemRightTv.getText().toString();
    }

    private static JsonObject user(String id) {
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
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13900000000", "654321"));
        View my = myTab();
        TextView nick = my.findViewById(R.id.user_nickname_tv);
        waitUntil(() -> "李老师".equals(nick.getText().toString()));
        nick.performClick();
        Activity profile = launch(nextStarted(main));
        assertEquals("李明", row(profile, R.id.func2_item_layout));
        assertEquals("1990-11-03", row(profile, R.id.func5_item_layout));
        assertEquals("男", row(profile, R.id.func6_item_layout));

        // name: an empty entry is refused and the dialog stays open
        profile.findViewById(R.id.func2_item_layout).performClick();
        View input = dialog();
        ((EditText) input.findViewById(R.id.input_et)).setText(" ");
        input.findViewById(R.id.right_btn).performClick();
        assertEquals("姓名输入不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) input.findViewById(R.id.input_et)).setText("李明明");
        input.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "李明明".equals(row(profile, R.id.func2_item_layout)));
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
        WheelView year = find(picker, WheelView.class, null);
        assertEquals(90, year.getCurrentItem());
        year.setCurrentItem(91);
        find(picker, TextView.class, "确定").performClick();
        waitUntil(() -> "1991-11-03".equals(row(profile, R.id.func5_item_layout)));

        // gender: second item is 女 (sex 2)
        profile.findViewById(R.id.func6_item_layout).performClick();
        find(dialog(), TextView.class, "女").performClick();
        waitUntil(() -> "女".equals(row(profile, R.id.func6_item_layout)));
        assertEquals("2", user("2").get("sex").getAsString());

        // avatar: picked from the gallery, uploaded to the stand-in's OSS, then saved as head_img
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pic = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        profile.findViewById(R.id.func1_item_layout).performClick();
        find(dialog(), TextView.class, "从相册选择").performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        PictureSelectorActivity gallery = launch(pick);
        GridView grid = find(gallery.getWindow().getDecorView(), GridView.class, null);
        grid.performItemClick(null, 0, 0);
        waitUntil(gallery::isFinishing);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        waitUntil(() -> user("2").get("head_img").getAsString().contains("/image/"));
        String key = user("2").get("head_img").getAsString().replaceFirst(".*/(image/)", "$1");
        assertTrue(key, api.oss.containsKey(key));
    }
}
