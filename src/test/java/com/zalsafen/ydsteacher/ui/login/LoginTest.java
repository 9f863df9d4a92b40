/*
 * Drives the password login screen under Robolectric by typing into the phone and password inputs,
 * toggling the agreement box and clicking login. It then checks the toast, the started intent and
 * the token that was saved. Every test starts from open(), and type() and toastAfterLogin() both
 * act on the activity it returns. The terms links are followed into HtmlAct so the test can read
 * the URL its WebView loaded.
 */
package com.zalsafen.ydsteacher.ui.login;

import android.content.Intent;
import android.webkit.WebView;

import com.library.common.LocalSaveServ;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.main.MainActivity;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import ent.oneweone.cn.my.html.HtmlAct;
import ent.zalsafen.cn.registers.ForgetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login and its input rules, the terms links. */
public class LoginTest extends AppTest {

    private LoginActivity open() {
        // setup() runs create, start and resume, so each test gets a fresh, visible activity and
        // shares no screen state with the others.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity a, String phone, String pwd) {
        ((RegistersCommonLayout) a.findViewById(R.id.rcl_input_phone)).mEditTv.setText(phone);
        ((RegistersCommonLayout) a.findViewById(R.id.rcl_password)).mEditTv.setText(pwd);
    }

    private static String toastAfterLogin(LoginActivity a, String phone, String pwd) {
        // Clearing the toast record lets the wait below see only this click's message; without it
        // the second call would return the first call's text at once.
        ShadowToast.reset();
        type(a, phone, pwd);
        a.findViewById(R.id.tv_login).performClick();
        // The answer can arrive later than the click, since some refusals come back from the api,
        // so the test waits for any toast before reading it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storedUserLogsInSavesTokenAndOpensMain() {
        LoginActivity a = open();
        assertEquals("登录", ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText().toString());
        type(a, "13800000000", "123456");
        // Ticks the agreement box; without it the login is refused, as the next test shows.
        a.findViewById(R.id.tv_sel_img).performClick();
        a.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        String token = LocalSaveServ.getToken(RuntimeEnvironment.getApplication());
        // The token saved on the device must be one the api issued, and the api's token table maps
        // it to "1".
        assertEquals("1", api.tokens.get(token));
    }

    @Test
    public void inputRulesAndServerRefusalShowTheirMessages() {
        LoginActivity a = open();
        assertEquals("手机号不能为空", toastAfterLogin(a, "", "123456"));
        assertEquals("密码不能为空", toastAfterLogin(a, "13800000000", ""));
        // The checks run in order: empty phone, then empty password, then the agreement box. Both
        // fields are filled here but the box is still unticked, so the third message appears.
        assertEquals("请阅读并勾选下方协议", toastAfterLogin(a, "13800000000", "123456"));
        a.findViewById(R.id.tv_sel_img).performClick();
        // With the box ticked, the seven-digit number passes the local checks and is refused as
        // unregistered.
        assertEquals("手机号未注册", toastAfterLogin(a, "1380000", "123456"));
        assertEquals("密码错误", toastAfterLogin(a, "13800000000", "1234567"));
        // unticking the box blocks the login again
        a.findViewById(R.id.tv_sel_img).performClick();
        assertEquals("请阅读并勾选下方协议", toastAfterLogin(a, "13800000000", "123456"));
        // None of the refused attempts started an activity or closed the login screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void termsLinksOpenThePolicyPageAndForgetLinkOpensReset() throws Exception {
        LoginActivity a = open();
        // Both links are expected to open the same page, so one loop checks both ids against the
        // same values.
        for (int id : new int[]{R.id.tv_privacy_policy, R.id.service_terms_tv}) {
            a.findViewById(id).performClick();
            Intent html = nextStarted(a);
            assertEquals(HtmlAct.class.getName(), html.getComponent().getClassName());
            // These links carry an empty key_string_ii extra, unlike the settings about page,
            // which puts a title there.
            assertEquals("", html.getStringExtra("key_string_ii"));
            // The intent is launched by hand so the page's WebView exists and its last loaded URL
            // can be read.
            HtmlAct page = launch(html);
            WebView web = page.findViewById(R.id.webview);
            assertEquals("http://agreement.example/PrivacyPolicy.html", shadowOf(web).getLastLoadedUrl());
        }
        // The forgotten-password link leads to the reset screen rather than to HtmlAct.
        a.findViewById(R.id.forget_pwd_func_tv).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
