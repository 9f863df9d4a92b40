/*
 * Starts a WeChat Pay payment by handing a signed prepay order to the WeChat client through the
 * open SDK.
 */
package sellelix.cn.pay;

import android.app.Activity;
import android.os.Handler;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPay implements Pay {

    @Override
    public void pay(Activity context, PayParams payParams, Handler handler) {

        // The app is registered under the same appid that goes into the request. Every PayReq
        // field is copied unchanged from payParams, so the sign value must already match these
        // exact values.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, payParams.getAppid(), false);
        msgApi.registerApp(payParams.getAppid());
        if (msgApi != null) {
            PayReq req = new PayReq();
            req.appId = payParams.getAppid();
            req.partnerId = payParams.getPartnerid();
            req.prepayId = payParams.getPrepayid();
            req.packageValue = payParams.getPackageValue();
            req.nonceStr = payParams.getNoncestr();
            req.timeStamp = payParams.getTimestamp();
            req.sign = payParams.getSign();
            msgApi.sendReq(req);
        }

    }

    /**
     * Static shortcut that builds a fresh WxPay for a single call.
     */
    public static void pays(Activity context, PayParams payParams, Handler handler) {
        new WxPay().pay(context, payParams,  handler);
    }

}
