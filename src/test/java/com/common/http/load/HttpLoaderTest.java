/*
 * Sends real requests through HttpLoader: each test passes a Result callback, blocks with
 * waitUntil until onSuccess or onError sets done, then checks what was recorded. The tests cover a
 * config request parsed into ConfigBean, a password login that succeeds and then fails with the
 * server's message, and a request without a token answered with code 14004.
 */
package com.common.http.load;

import com.common.http.callback.HttpCallback;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.bean.local.ConfigBean;
import com.zalsafen.ydsteacher.bean.req.SystemConfigReq;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The HTTP layer against the API stand-in: envelope, typed data, error codes. */
public class HttpLoaderTest extends AppTest {

    /** What a callback received. */
    static class Result<T> extends HttpCallback<T> {
        T data;
        int code;
        String msg;
        /**
         * Set by whichever callback fires; tests wait on this flag rather than on data, since data
         * stays null on error.
         */
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int code, Throwable e) {
            this.code = code;
            // Only the message text is kept, so a test can compare the server's wording, e.g. 密码错误
            // for a wrong password.
            msg = e.getMessage();
            done = true;
        }
    }

    /**
     * Posts params to path and returns the same Result once a callback has marked it done.
     */
    private <T> Result<T> post(String path, Map<String, Object> params, Result<T> result) {
        HttpLoader.getInstance().post(path, params, result);
        waitUntil(() -> result.done);
        return result;
    }

    @Test
    public void systemConfigArrivesAsConfigBean() {
        // The empty braces make an anonymous subclass, so the type argument ConfigBean is recorded
        // in its class's generic superclass.
        Result<ConfigBean> r = new Result<ConfigBean>() {
        };
        HttpLoader.getInstance().postWithForm(new SystemConfigReq(), r);
        waitUntil(() -> r.done);
        assertNotNull(r.data);
        // Only the ending of the FAQ address is checked, so the test does not depend on what
        // precedes it.
        assertTrue(r.data.getFAQ_HTML().endsWith("/html/faq.html"));
    }

    @Test
    public void passwordLoginGivesATokenOrTheServersError() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        Result<RegisterUserResp> ok = post("login-exit/login-by-password", params, new Result<RegisterUserResp>() {
        });
        // A token longer than 8 characters is taken as a real one.
        assertTrue(ok.data.getToken().length() > 8);

        // The same map is reused with only the password changed, so the second call differs from
        // the first in that field alone.
        params.put("password", "654321");
        Result<RegisterUserResp> bad = post("login-exit/login-by-password", params, new Result<RegisterUserResp>() {
        });
        assertEquals(null, bad.data);
        // Any code but 200 and 201 passes, so the exact error code for a wrong password is left
        // open.
        assertTrue(bad.code != 200 && bad.code != 201);
        assertEquals("密码错误", bad.msg);
    }

    @Test
    public void requestWithoutTokenGets14004() {
        Result<Object> r = post("login-exit/info", new HashMap<String, Object>(), new Result<Object>() {
        });
        assertEquals(14004, r.code);
    }
}
