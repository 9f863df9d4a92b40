package com.zalsafen.ydsteacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app is built from the manifest (MyApp) and talks to the API stand-in,
 * started once on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer api;

    @BeforeClass
    public static void startApi() {
        if (api == null) {
            api = ApiServer.start(0);
        }
        System.setProperty("host.url", api.url());
        System.setProperty("oss.endpoint", api.url());
    }

    /** Screens of an earlier test stay subscribed to the static bus: each test gets a fresh one. */
    @After
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in through the stand-in as the login screen does and returns the token ("" if refused). */
    public static String login(String phone, String password) {
        final String[] token = new String[1];
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        HttpLoader.getInstance().post("login-exit/login-by-password", params, new HttpCallback<RegisterUserResp>() {
            @Override
            public void onSuccess(RegisterUserResp resp) {
                token[0] = resp.getToken();
            }

            @Override
            public void onError(int code, Throwable e) {
                token[0] = "";
            }
        });
        waitUntil(() -> token[0] != null);
        return token[0];
    }

    /** Runs the main looper until the condition holds; replies arrive from the network thread. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so replies still on their way land. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws ClassNotFoundException {
        Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The shown text views' texts under the view, in order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
