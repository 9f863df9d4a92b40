package sellelix.cn.trial.shoppingcity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.common.LocalSaveServ;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.shoppingcity.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.shoppingcity.PayResultActivity;
import sellelix.cn.appwidgets.shoppingcity.ShoppingCardTypeILayout;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;
import sellelix.cn.trial.shoppingcity.activity.MyAddressAcitivity;
import sellelix.cn.trial.shoppingcity.activity.OrderConfirmActivity;
import sellelix.cn.trial.shoppingcity.activity.PayDetailActivity;
import sellelix.cn.trial.shoppingcity.activity.SearchAct;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCardAct;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCityAct;
import sellelix.cn.trial.shoppingcity.fragment.ShoppingCardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: goods, cart, orders, addresses, points, redeem and paying. */
public class ShopTest extends AppTest {

    @After
    public void unpaid() {
        WXAPIFactory.payAnswersPaid = false;
    }

    private static void signIn(String phone) {
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login(phone, "123456"));
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    private static JsonObject row(String table, String key, String value) {
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject row(String table, String key, String value, String userId) {
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get(key).getAsString().equals(value) && r.get("user_id").getAsString().equals(userId)) return r;
        }
        return null;
    }

    private static JsonObject cart(String userId, int goodsId, int num) {
        JsonObject c = new JsonObject();
        int id = 100 + api.db.getAsJsonArray("cart").size() + goodsId * 10 + Integer.parseInt(userId) * 1000;
        c.addProperty("cart_id", String.valueOf(id));
        c.addProperty("user_id", userId);
        c.addProperty("goods_id", goodsId);
        c.addProperty("goods_num", num);
        return c;
    }

    private static int count(String table, String key, String value) {
        int n = 0;
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) n++;
        }
        return n;
    }

    /** Follows an intent to an activity-alias (WeChat calls <package>.wxapi.*) as the system does. */
    private static Activity launchAlias(Intent intent) throws Exception {
        ActivityInfo ai = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        String target = ai.targetActivity != null ? ai.targetActivity : ai.name;
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void mallHomeAndSearchWithHistory() {
        ShoppingCityAct home = Robolectric.buildActivity(ShoppingCityAct.class).setup().get();
        waitUntil(() -> screen(home).contains("儿童钢琴节拍器"));
        assertTrue(screen(home).contains("¥12.00"));

        SearchAct search = Robolectric.buildActivity(SearchAct.class).setup().get();
        ((EditText) search.findViewById(R.id.common_search_widget)).setText("钢琴");
        search.findViewById(R.id.navigation_right_btn).performClick();
        waitUntil(() -> screen(search).contains("卡通钢琴贴纸"));
        String t = screen(search);
        assertTrue(t, t.contains("儿童钢琴节拍器") && !t.contains("五线谱练习本"));

        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().get();
        assertTrue(screen(again).contains("钢琴"));
    }

    @Test
    public void goodsDetailAddsToCartAndBuysNow() throws Exception {
        signIn("13700000001");
        int before = 0;
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray("cart")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("3")) before += e.getAsJsonObject().get("goods_num").getAsInt();
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetalsAct.class).putExtra("key_int", 1);
        GoodsDetalsAct detail = Robolectric.buildActivity(GoodsDetalsAct.class, in).setup().get();
        waitUntil(() -> screen(detail).contains("儿童钢琴节拍器"));
        assertTrue(screen(detail).contains("89.00"));
        TextView badge = detail.mBottomFuncLayout.mDescFunc0Tv;
        final String shown = String.valueOf(before);
        waitUntil(() -> badge.getText().toString().equals(shown));

        detail.mBottomFuncLayout.mCenterDescFuncTv.performClick();
        final String after = String.valueOf(before + 1);
        waitUntil(() -> badge.getText().toString().equals(after));
        assertTrue(count("cart", "user_id", "3") >= 1);

        detail.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent next = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
    }
    @Test
    public void cartChangesCountDeletesAndChecksOutTheSelectedTotal() throws Exception {
        signIn("13700000002");
        api.db.getAsJsonArray("cart").add(cart("4", 1, 1));
        api.db.getAsJsonArray("cart").add(cart("4", 2, 3));
        ShoppingCardAct act = Robolectric.buildActivity(ShoppingCardAct.class).setup().get();
        waitUntil(() -> all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>()).size() == 2);
        ShoppingCardFragment cart = (ShoppingCardFragment) act.getSupportFragmentManager().getFragments().get(0);
        List<ShoppingCardTypeILayout> rows = all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>());
        TextView total = cart.mBottomFuncLayout.mCenterDescFuncTv;

        rows.get(0).mSelcFunc0Iv.performClick();
        assertEquals("共计:¥89.00", total.getText().toString());
        rows.get(1).mAddSubFuncLayout.mTvAdd.performClick();
        waitUntil(() -> row("cart", "goods_id", "2", "4").get("goods_num").getAsInt() == 4);
        rows.get(1).mSelcFunc0Iv.performClick();
        assertEquals("共计:¥137.00", total.getText().toString());

        rows.get(0).mDelFuncIv.performClick();
        waitUntil(() -> row("cart", "goods_id", "1", "4") == null);
        waitUntil(() -> all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>()).size() == 1);
        cart.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent next = nextStarted(act);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("¥48.00", next.getStringExtra("key_string"));
    }
}
