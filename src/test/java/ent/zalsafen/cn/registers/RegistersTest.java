/*
 * Drives the password-reset, SMS-login, SMS-registration, register and bind-phone screens under
 * Robolectric against the api test data, then checks the toasts, whether the screen finishes, the
 * saved token and the user rows. Each test builds an activity and fills RegistersCommonLayout rows
 * by view id. requestCode gets an issued SMS code, then the test clicks the submit view.
 * toastAfterClick resets ShadowToast first, so the toast it returns belongs to that click. Tests
 * that change a shared user row put the phone or password back in finally, so later tests can
 * still sign in with the original values.
 */
package ent.zalsafen.cn.registers;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.common.LocalSaveServ;
import com.library.util.EventBusUtils;
import com.zalsafen.ydsteacher.AppTest;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import ent.oneweone.cn.registers.BindPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Password reset, SMS login, SMS registration; RegisterActivity and BindPhoneActivity requests. */
public class RegistersTest extends AppTest {

    /** Counts the refresh events (113) the login screens post. */
    public static class Refreshes {
        /**
         * Number of matching events received since registration; the test reads it directly.
         */
        int count;

        @Subscribe
        public void on(EventBusUtils.Events e) {
            // Only cmd 113 is counted, so other events on the bus do not affect the single refresh
            // the login test expects.
            if (e.cmd == 113) count++;
        }
    }

    /**
     * The generic findViewById infers RegistersCommonLayout from the return type, so an id for
     * another view type fails with ClassCastException at the call site.
     */
    private static RegistersCommonLayout row(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Types the phone and taps "get code" in the code row; returns the code the stand-in issued. */
    private static String requestCode(Activity a, int phoneRow, int codeRow, String phone, String type) {
        row(a, phoneRow).mEditTv.setText(phone);
        row(a, codeRow).mTvCode.performClick();
        // Both conditions are needed: a code stored for this phone and type, and the button text
        // ending in its countdown suffix, which shows the screen handled the reply. Reading the
        // code before that could return null.
        waitUntil(() -> api.smsCode(phone, type) != null && row(a, codeRow).mTvCode.getText().toString().endsWith("s后重新获取"));
        return api.smsCode(phone, type);
    }

    private static String toastAfterClick(Activity a, int id) {
        // Clearing old toasts means the null check waits for a toast from this click, not one left
        // by an earlier step.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject user(String phone) {
        for (JsonElement u : api.db.getAsJsonArray("users")) {
            // Returns the first row whose phone matches as a string; a row without a phone
            // property would throw here.
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) return u.getAsJsonObject();
        }
        // An unknown phone fails the test at once instead of returning null.
        throw new AssertionError("no user " + phone);
    }

    private static String token() {
        return LocalSaveServ.getToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void forgottenPasswordIsChangedOnlyWithTheIssuedCode() {
        // This is the live row from api.db, so the password read later shows what the request
        // changed, and finally can restore it.
        JsonObject user = user("13700000004");
        try {
            ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
            String code = requestCode(a, R.id.rcl_input_phone, R.id.rcl_verification_code, "13700000004", "forget");
            row(a, R.id.rcl_password).mEditTv.setText("abc1234");
            // Changes only the first digit (1 becomes 2, any other digit becomes 1), so the code
            // keeps its length but is wrong; for example, 483920 becomes 183920.
            row(a, R.id.rcl_verification_code).mEditTv.setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
            assertEquals("验证码错误", toastAfterClick(a, R.id.login_func_tv));
            assertFalse(a.isFinishing());
            // The wrong code must leave the stored password untouched.
            assertEquals("123456", user.get("password").getAsString());

            row(a, R.id.rcl_verification_code).mEditTv.setText(code);
            // With the correct code in place, a five-character password must hit the
            // minimum-length toast and not the success path.
            row(a, R.id.rcl_password).mEditTv.setText("abc12");
            assertEquals("密码长度不能少于6位", toastAfterClick(a, R.id.login_func_tv));
            row(a, R.id.rcl_password).mEditTv.setText("abc1234");
            assertEquals("修改成功", toastAfterClick(a, R.id.login_func_tv));
            assertTrue(a.isFinishing());
            assertEquals("abc1234", user.get("password").getAsString());
        } finally {
            // Restores the password the other tests log in with.
            user.addProperty("password", "123456");
        }
    }

    @Test
    public void smsLoginSavesTokenPostsRefreshAndCloses() {
        Refreshes refreshes = new Refreshes();
        // Registered before the activity is built so no refresh is missed, and unregistered in
        // finally so the subscriber does not stay on the default bus for other tests.
        EventBus.getDefault().register(refreshes);
        try {
            LoginsActivity a = Robolectric.buildActivity(LoginsActivity.class).setup().get();
            String code = requestCode(a, R.id.rcl_input_phone, R.id.rcl_verification_code, "13700000001", "login");
            // The code field is still empty at this point, so the first check is the empty-code
            // toast.
            assertEquals("验证码不能为空", toastAfterClick(a, R.id.tv_login));
            // Two digits is outside the 4 to 6 range the screen accepts.
            row(a, R.id.rcl_verification_code).mEditTv.setText("12");
            assertEquals("请输入4-6位验证码", toastAfterClick(a, R.id.tv_login));

            row(a, R.id.rcl_verification_code).mEditTv.setText(code);
            a.findViewById(R.id.tv_login).performClick();
            waitUntil(a::isFinishing);
            // The saved token must map to user id 3, the account behind this phone.
            assertEquals("3", api.tokens.get(token()));
            assertEquals(1, refreshes.count);
            // A successful login consumes the code, so the same code cannot be used twice.
            assertNull(api.smsCode("13700000001", "login"));
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }

    @Test
    public void smsRegistrationCreatesTheUserAndRefusesAKnownPhone() throws Exception {
        LoginsActivity login = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        // The right title view opens the registration screen and finishes the login screen.
        login.findViewById(R.id.tv_right).performClick();
        RegisiterUserActivity a = launch(nextStarted(login));
        assertTrue(login.isFinishing());
        assertEquals("注册", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        String code = requestCode(a, R.id.rcl_input_phone, R.id.rcl_verification_code, "13600000001", "register");
        row(a, R.id.rcl_verification_code).mEditTv.setText(code);
        a.findViewById(R.id.tv_login).performClick();
        waitUntil(a::isFinishing);
        // The token must belong to the user row the registration just created.
        assertEquals(user("13600000001").get("user_id").getAsString(), api.tokens.get(token()));

        RegisiterUserActivity again = Robolectric.buildActivity(RegisiterUserActivity.class).setup().get();
        // This phone is already in users, so registration is refused.
        row(again, R.id.rcl_input_phone).mEditTv.setText("13800000000");
        ShadowToast.reset();
        // The refusal already appears when a code is requested; the code button's toast is checked
        // separately from the submit toast below.
        row(again, R.id.rcl_verification_code).mTvCode.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        row(again, R.id.rcl_verification_code).mEditTv.setText("1234");
        assertEquals("手机号已注册", toastAfterClick(again, R.id.tv_login));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerScreenSendsCodeAndRegisterRequests() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // RegisterActivity uses different row ids from the SMS screens, but requestCode works with
        // any pair of RegistersCommonLayout ids.
        String code = requestCode(a, R.id.input_phone_func_layout, R.id.count_down_func_layout, "13600000002", "register");
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        row(a, R.id.count_down_func_layout).mEditTv.setText(code);
        row(a, R.id.pwd_func_layout).mEditTv.setText("pass1234");
        ((CheckBox) a.findViewById(R.id.box_func_view)).setChecked(true);
        assertTrue(a.findViewById(R.id.login_func_tv).isEnabled());
        assertEquals("注册成功", toastAfterClick(a, R.id.login_func_tv));
        assertTrue(a.isFinishing());
        assertEquals(user("13600000002").get("user_id").getAsString(), api.tokens.get(token()));
        // The password given at registration must work for a normal login.
        assertFalse(login("13600000002", "pass1234").isEmpty());
    }

    @Test
    public void bindPhoneMovesTheAccountToTheNewPhone() {
        JsonObject user = user("13700000003");
        try {
            // Binding needs a signed-in user, so a token is saved before the activity is built.
            LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login("13700000003", "123456"));
            BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
            String code = requestCode(a, R.id.rcl_input_phone, R.id.rcl_verification_code, "13600000003", "bind_phone");
            row(a, R.id.rcl_verification_code).mEditTv.setText(code);
            a.findViewById(R.id.tv_login).performClick();
            waitUntil(a::isFinishing);
            // The same user row now carries the new phone, so the account was moved and no second
            // user was created.
            assertEquals("13600000003", user.get("phone").getAsString());
            assertTrue(LocalSaveServ.getBindPhoneStatus(RuntimeEnvironment.getApplication()));
        } finally {
            // Restores the phone so other tests can still log in with it.
            user.addProperty("phone", "13700000003");
        }
    }
}
