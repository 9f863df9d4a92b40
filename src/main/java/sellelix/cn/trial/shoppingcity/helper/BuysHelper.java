/*
 * Opens one of three detail screens, for buying classes, buying goods or redeeming. It passes an
 * optional serializable bean under "key_bean" and an optional int id under "key_int". Every public
 * overload funnels into the four-argument goToBuy, which treats -1 as "no id" and null as "no
 * bean".
 */
package sellelix.cn.trial.shoppingcity.helper;

import android.content.Context;
import android.os.Bundle;

import com.library.common.Keys;
import com.library.util.StringUtils;
import com.library.util.piano.JumperHelper;

import java.io.Serializable;

import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;
import sellelix.cn.trial.shoppingcity.activity.RedeemDetalsAct;

public class BuysHelper implements Keys {

  /**
   * Task codes that goToBuy switches on; any other value launches nothing.
   */
  public static final int BUY_CLASSES_TASK = 1;
  public static final int BUY_GOODS_TASK = 2;
  public static final int REDEEM_TASK = 3;

  public static <T extends Serializable> void goToBuy(Context ctx, T t, int id, int task) {
    Bundle bundle = new Bundle();
    if (t != null) {
      bundle.putSerializable("key_bean", t);
    }
    // Because -1 means "no id", a real id of -1 is never put in the bundle.
    if (id != -1) {
      bundle.putInt("key_int", id);
    }
    switch (task) {
      case BUY_CLASSES_TASK:
        JumperHelper.launchActivity(ctx, BuyClassesDetailsAct.class, bundle);
        break;
      case BUY_GOODS_TASK:
        JumperHelper.launchActivity(ctx, GoodsDetalsAct.class, bundle);
        break;
      case REDEEM_TASK:
        JumperHelper.launchActivity(ctx, RedeemDetalsAct.class, bundle);
        break;
    }
  }

  public static <T extends Serializable> void goToBuy(Context ctx, T t, int task) {
    goToBuy(ctx, t, -1, task);
  }

  public static <T extends Serializable> void goToBuyClasses(Context ctx, int id) {
    // Casting null to T makes the call resolve to the four-argument overload with no bean.
    goToBuy(ctx, (T) null, id, BUY_CLASSES_TASK);
  }

  public static <T extends Serializable> void goToBuyClasses(Context ctx, T t, String id) {
    int i_id;
    // An id that StringUtils.isNumber rejects becomes -1, so the class screen opens without
    // "key_int".
    if (StringUtils.isNumber(id)) i_id = Integer.parseInt(id);
    else i_id = -1;
    goToBuy(ctx, t, i_id, BUY_CLASSES_TASK);
  }

  public static <T extends Serializable> void goToBuyClasses(Context ctx, T t) {
    goToBuy(ctx, t, BUY_CLASSES_TASK);
  }

  public static <T extends Serializable> void goToBuyGoods(Context ctx, T t) {
    goToBuy(ctx, t, BUY_GOODS_TASK);
  }

  public static <T extends Serializable> void goToRedeems(Context ctx, T t) {
    goToBuy(ctx, t, REDEEM_TASK);
  }


}
