/*
 * Shows the share dialog over the given activity and sends each tapped option to ShareWrap as a
 * WeChat chat or WeChat Moments share, passing the COMMON content type.
 */
package lib.comm.umengs;

import android.app.Activity;

import cn.zalsafen.common.widget.DialogUtils;

import lib.comm.umengs.bean.ShareDomains;

/**
 * 分享工具类
 */

public class ShareTool {

    public static void runShare(final Activity act, final ShareDomains domains){
        DialogUtils.showShareDiglog(act,new DialogUtils.OnShareItemClickListeren() {
            @Override
            public void onClickWeChat() {
                ShareWrap.shareWx(act, domains, ShareWrap.COMMON);
            }
            @Override
            public void onClickWeFriend() {
                ShareWrap.shareWxCircle(act, domains, ShareWrap.COMMON);
            }
        });
    }

}
