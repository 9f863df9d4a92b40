package cn.miletor.www.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 调用分享
 */
public class WXEntryActivity extends WXCallbackActivity
{


}
