// Stand-in for the WeChat open SDK written for this project.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Creates the WeChat handle. There is no WeChat app here: a request is answered at once by
 * starting {@code <package>.wxapi.WXPayEntryActivity} with the response in the Intent, as WeChat
 * does. A payment answers "user cancelled" (-2) unless a test sets {@link #payAnswersPaid}.
 */
public class WXAPIFactory {

    /** Only tests set this: the pay request then answers paid (errCode 0). */
    public static boolean payAnswersPaid = false;

    static final String KEY_TYPE = "_wxapi_command_type";
    static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
    static final String KEY_TRANSACTION = "_wxapi_baseresp_transaction";

    /**
     * A paid order is reported by WeChat's server to the merchant's server (pay/notify with the prepay id),
     * here the app's server at the system property host.url, before the app hears of it.
     */
    static void notifyMerchant(String prepayId) {
        String host = System.getProperty("host.url");
        if (host == null) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(host + "pay/notify").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("prepayid=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
            }
            conn.getResponseCode();
            conn.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (payAnswersPaid && req instanceof PayReq) {
                    notifyMerchant(((PayReq) req).prepayId);
                }
                String pkg = context.getPackageName();
                Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
                intent.putExtra(KEY_TYPE, req.getType());
                intent.putExtra(KEY_ERR_CODE, payAnswersPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra(KEY_ERR_STR, payAnswersPaid ? "" : "user cancelled");
                intent.putExtra(KEY_TRANSACTION, req.transaction);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(KEY_TYPE)) return false;
                final int type = intent.getIntExtra(KEY_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.errStr = intent.getStringExtra(KEY_ERR_STR);
                resp.transaction = intent.getStringExtra(KEY_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
