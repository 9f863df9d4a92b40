/*
 * Routes a tapped banner to its target screen. The list overload takes the banner at the index in
 * args[0], logs it and passes it to the single-banner overload. That overload does nothing unless
 * is_jump is 1, then picks by jump_type: 1 opens jump as a web page, and 2 and 3 open goods or
 * class details with jump parsed as an int id. Both overloads print and swallow any exception, so
 * a bad index, a null banner or an unknown type just does nothing.
 */
package sellelix.cn.trial.shoppingcity.helper;

import android.content.Context;
import android.os.Bundle;

import com.library.common.Keys;
import com.library.host.HostHelper;
import com.library.util.piano.JumperHelper;
import com.vise.log.Logger;

import ent.oneweone.cn.my.html.HtmlAct;

import java.util.List;

import sellelix.cn.trial.bean.resp.BannerResp;
import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;

public class BannerJumps implements Keys {
  public static void bannerJumps(Context context, BannerResp resp) {
    try {
      if (resp.is_jump == 1) {
        Bundle bundle = new Bundle();
        switch (resp.jump_type) {
          case 1:
            HtmlAct.show(HostHelper.getInstance().getAppContext(), resp.title, resp.jump);
            break;
          case 2:
            try {
              // A non-numeric jump leaves "key_int" out of the bundle, but the detail screen is
              // still launched.
              bundle.putInt("key_int", Integer.parseInt(resp.jump));
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
            JumperHelper.launchActivity(context, GoodsDetalsAct.class, bundle);
            break;
          case 3:
            try {
              bundle.putInt("key_int", Integer.parseInt(resp.jump));
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
            JumperHelper.launchActivity(context, BuyClassesDetailsAct.class, bundle);
            break;
          default:
            break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void bannerJumps(Context context, Object args[], List<BannerResp> datas) {
    try {
      BannerResp resp = datas.get((Integer) args[0]);
      Logger.e("banner", "banner跳转:" + resp);
      bannerJumps(context, resp);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
