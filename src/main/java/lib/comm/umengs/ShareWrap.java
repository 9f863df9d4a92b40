/*
 * Builds and launches web-link shares through the Umeng social SDK. Each static entry point
 * creates a new ShareWrap bound to the given context and calls a private per-platform method. That
 * method passes the matching SHARE_MEDIA to runShare. runShare fills a UMWeb from ShareDomains,
 * choosing the title and description by content type, and adds a thumbnail. It then starts a
 * ShareAction whose callback reports each outcome as a toast.
 */
package lib.comm.umengs;

import android.app.Activity;
import android.content.Context;

import com.library.util.piano.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import lib.comm.umengs.bean.ShareDomains;

public class ShareWrap {

    /**
     * Used as the Activity for both the thumbnail UMImage and the ShareAction.
     */
    public Activity mContext;
    /**
     * Content type codes read by runShare. CLASS, GOODS, CONSULT, VIDEO and XIN_YUAN copy the
     * caller's title and description, while COMMON and APPS use fixed text.
     */
    public static final int CLASS = 1;
    public static final int GOODS = 2;
    public static final int  CONSULT = 3;
    public static final int VIDEO = 4;
    public static final int COMMON = 5;
    public static final int APPS = 6;
    public static final int XIN_YUAN = 10;  //星愿


    /**
     * Each stage of a share shows its own toast. The platform argument is ignored, so the messages
     * are the same on every platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Tools.showToast("正在跳转");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Tools.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Tools.showToast("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Tools.showToast("分享已取消");
        }
    };

    public ShareWrap(Activity context) {
        mContext = context;

    }

    public static void main() {
        shareQQ(null, new ShareDomains(), XIN_YUAN);

    }


    /**
     * The context must be an Activity or the cast throws ClassCastException. A new instance is
     * made on every call, so no state carries between shares.
     */
    public static ShareWrap with(Context context) {
        ShareWrap shareWrap = new ShareWrap((Activity) context);
        return shareWrap;
    }

    /**
     * Each static entry point shows its platform label through Tools.show before delegating to the
     * instance method.
     */
    public static void shareQQ(Context context, ShareDomains domains, int type) {
        Tools.show("qq分享");
        ShareWrap.with(context).shareQQ(domains,type);
    }

    public static void shareWx(Context context, ShareDomains domains, int type) {
        Tools.show("微信分享");
        ShareWrap.with(context).shareWx(domains,type);
    }
    public static void shareWb(Context context, ShareDomains domains, int type) {
        Tools.show("微博分享");
        ShareWrap.with(context).shareWb(domains,type);
    }

    public static void shareWxCircle(Context context, ShareDomains domains, int type) {
        Tools.show("朋友圈分享");
        ShareWrap.with(context).shareWxCircle(domains,type);
    }

    public static void shareQQzone(Context context, ShareDomains domains, int type) {
        Tools.show("qq空间分享");
        ShareWrap.with(context).shareQQzone(domains,type);
    }


    private void shareWxCircle(ShareDomains domains, int type) {
        runShare(domains, type, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    private void shareWx(ShareDomains domains, int type) {
        runShare(domains, type, SHARE_MEDIA.WEIXIN);
    }
    private void shareWb(ShareDomains domains, int type) {
        runShare(domains, type, SHARE_MEDIA.SINA);
    }


    /**
     * The third parameter is the target platform, whatever platform the caller picks, despite its
     * name. A null domains is replaced by an empty ShareDomains, so later field reads do not
     * dereference null.
     */
    public void runShare(ShareDomains domains, int type,
                         SHARE_MEDIA wxCircle) {
        if (null == domains) {
            domains = new ShareDomains();
        }

        // A nonzero showType wins over the caller's type. For example, type COMMON (5) with
        // showType 2 takes the GOODS branch.
        if (domains.showType != 0) {
            type = domains.showType;
        }

        UMWeb web = new UMWeb(domains.url);

        // A type that matches no case leaves the title and description unset, and the link is
        // shared with only its url and thumbnail.
        switch (type) {
            case CLASS:
                web.setTitle(domains.title);//标题
                web.setDescription(domains.desc);//描述
                break;
            case GOODS:
                web.setTitle(domains.title);//标题
                web.setDescription(domains.desc);//描述
                break;
            case CONSULT:
                web.setTitle(domains.title);//标题
                web.setDescription(domains.desc);//描述
                break;
            case VIDEO:
                web.setTitle(domains.title);//标题
                web.setDescription(domains.desc);//描述
                break;
            case COMMON:
                web.setTitle("你的爱豆，TA正在帮你实现心愿");//标题
                web.setDescription("不要错过这个机会，大胆说出你的心愿吧~");//描述
                break;
            case APPS:
                web.setTitle("超准预测 快来上车");//标题
                // The inviter text from domains.from is put at the front of the fixed description.
                web.setDescription(domains.from + "邀请你一起去星愿吧，让明星实现你的心愿，免费领取t-ara币（对应的明星币）" +
                        "，购买独家明星商品，邀请码：wrjrj23r3,点击链接加入：www.baidu");//描述
                break;
            case XIN_YUAN:
                web.setTitle(domains.title);//标题
                web.setDescription(domains.desc);//描述
                break;
        }
        // An empty pic falls back to the bundled drawable resource; otherwise the pic string is
        // handed to UMImage as the image source.
        if (Tools.isEmpty(domains.pic)) {
            web.setThumb(new UMImage(mContext, R.drawable.ic_back));  //缩略图
        } else {
            web.setThumb(new UMImage(mContext, domains.pic));  //缩略图
        }

        // The share runs asynchronously, and its result arrives only through shareListener.
        new ShareAction(mContext).setPlatform(wxCircle)
                .withMedia(web)
                .setCallback(shareListener)
                .share();


    }

    /**
     * The check uses this method's own type argument, not the showType override applied inside
     * runShare. So a call with type 5 and showType 30000 does not send the extra text share.
     */
    private void shareQQ(ShareDomains domains, int type) {
        runShare(domains,type,SHARE_MEDIA.QQ);
        if (type == 30000) {
            new ShareAction(mContext).withText("hello")
                    .withMedia((UMImage) null)
                    .setCallback(shareListener)
                    .share();
        }

    }
    /**
     * As with shareQQ, the extra text share depends only on the type passed in here.
     */
    private void shareQQzone(ShareDomains domains, int type) {
        runShare(domains,type,SHARE_MEDIA.QZONE);
        if (type == 35555) {
            new ShareAction(mContext).withText("hello")
                    .withMedia((UMImage) null)
                    .setCallback(shareListener)
                    .share();
        }

    }
    /**
     * Does the same as shareWb but shows no Tools.show message first.
     */
    public static void shareWeibo(Context context, ShareDomains domains, int type) {
        ShareWrap.with(context).shareWeibo(domains, type);
    }

    private void shareWeibo(ShareDomains domains, int type) {
        runShare(domains,type,SHARE_MEDIA.SINA);
    }
}
