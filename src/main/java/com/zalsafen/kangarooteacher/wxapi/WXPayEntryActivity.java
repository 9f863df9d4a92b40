/*
 * Receives WeChat SDK payment results: onCreate and onNewIntent pass the launching intent to the
 * SDK handler, which calls back onResp; a successful payment posts an EventBus event and closes,
 * while an error or cancel shows a toast and closes.
 */
package com.zalsafen.kangarooteacher.wxapi;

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
 * 微信支付
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ResLibConfig.WXPAY_APP_ID);
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery; the api built in onCreate is
        // reused rather than created again.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    private void jump() {
        EventBus.getDefault().post(new EventBusUtils.Events<Integer>(2005));
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.e("wxpay","#微信回掉#"+resp);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//5
            Logger.e("wxpay","onPayFinish,errCode=" + resp.errCode);//0-支付成功
            // Success returns early because jump already finishes the activity after posting event
            // code 2005.
            if(resp.errCode == BaseResp.ErrCode.ERR_OK){//0
                Tools.showToast("支付完成" );
                jump();
                return;
            }else if(resp.errCode == 1){//1
                Tools.showToast("支付错误" );
            }else if(resp.errCode == 2
                    ||(resp.errCode == -2)){//2 -2
                Tools.showToast("已取消支付" );
            }
            // Any other error code still closes the screen, just without a toast; responses of
            // other types skip this block and leave the activity open.
            finish();
        }
    }
}
