/*
 * Process-wide settings and small helpers for Android code. Helpers read package info, convert dp
 * to pixels, resolve dimension resources and format today's date. The static fields are shared
 * mutable state: CONTEXT must be assigned before px is called with a null context.
 */
package ss.com.reslib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResLibConfig {

    /**
     * Always reports debug mode, whatever the build.
     */
    public static boolean isDebug() {
        return true;
    }

    public static int getVersionCode(Context context){
        // With no context, the version code defaults to 1.
        if(context==null) return 1;
        int versionCode=1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi= pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 将dp  转为px
     */
    public static int dp2px(Context mContext,float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 is
        // 4.5 + 0.5 = 5.0, giving 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取像素值。
     * @param dimResId dp值的资源（dimens.xml或layout.xml）
     * @return 像素值
     */
    public static int px(Context mContext,int dimResId) {
        // A null context falls back to the global CONTEXT; if that is also unset, the next line
        // throws NullPointerException.
        if (mContext==null) {
            mContext=CONTEXT;
        }
        return mContext.getResources().getDimensionPixelSize(dimResId);
    }

    /**
     * 返回当前时间是星期几
     * @return
     */
    public static String getWeek(){
        // The E field appends the day-of-week name in the default locale after the date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd E");
        Date date = new Date(new Date().getTime());
        return simpleDateFormat.format(date);
    }

    //全局的context对象
    public static Context CONTEXT;
    public static boolean HAS_PERMISSION=false;
    public static final int VERSION = 1;
    public static final int DEBUG_LEVEL = -1;   //值越小,打印的日志越多
    public final static boolean DEBUG=true;

    public static String APP_NAME="艺袋鼠";

    public static String PUSH_SECRET="YOUR_PUSH_SECRET"; //推送秘钥

    //友盟推送设备token
    public static String PUSH_DEVICETOKEN ="";

    public static String WX_APP_ID="YOUR_WX_APP_ID";
    public static String WX_SECRET="YOUR_WX_SECRET";
    public static String CLAUSE_HTML=""; //价格说明的网页
    public static String NATUREMONEY=""; //自然币说明的网页
    public static String BE_TEACHER_QRCODE=""; //微信二维码图片
    public static String WXPAY_APP_ID="";
    public static String EXCHANGE="";  //兑换自然币的网页
    public static final boolean NEW_FUNC=true;
}
