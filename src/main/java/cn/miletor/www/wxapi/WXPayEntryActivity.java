/*
 * Handles the WeChat pay callback. onCreate and onNewIntent both pass the intent to an IWXAPI
 * built with ResLibConfig.WXPAY_APP_ID, and that API calls back into onResp with this activity as
 * the handler. onResp shows a toast for the pay result and closes the activity; on success it also
 * posts an EventBus event first.
 */
package cn.miletor.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.log.Logger;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it without a null check, so it depends on onCreate
     * having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ResLibConfig.WXPAY_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }


    private void jump(){
        EventBus.getDefault().post(new EventBusUtils.Events<>(2005));
        finish();
    }




    @Override
    public void onResp(BaseResp resp) {
        Logger.e("wxpay","#微信回掉#" + resp);
        // A response of any other type falls through, so the activity stays open.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Logger.e("wxpay", "onPayFinish,errCode=" + resp.errCode);
            if (resp.errCode == 0)
            {
                Tools.showToast("支付完成");
                // Only errCode 0 reaches jump, so only a successful payment posts event 2005 to
                // subscribers.
                jump();
                return;
            }
            if (resp.errCode == 1) {
                Tools.showToast("支付错误");
            } else if (resp.errCode == 2 || resp.errCode == -2) {
                Tools.showToast("已取消支付");
            }
            finish();
            return;
        }


    }
}
