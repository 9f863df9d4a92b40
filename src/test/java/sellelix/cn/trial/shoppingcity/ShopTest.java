/*
 * Runs the shop screens end to end under Robolectric and checks both what they show and what they
 * change in the api JSON tables (users, goods, cart, orders, addresses, teacher_signups). Helpers
 * collect shown views of a type by walking the view tree, look up table rows by column value,
 * build cart rows, goods beans and order requests, and follow intents to the next activity,
 * including the activity-alias the payment SDK starts. Tests that touch carts, orders or coins
 * first save a login token through signIn, because the requests are made per user. The After hook
 * clears WXAPIFactory.payAnswersPaid, so a test that switches payment to paid cannot affect the
 * next one.
 */
package sellelix.cn.trial.shoppingcity;

import cn.zalsafen.common.bean.resp.MyCourseResp;
import com.zalsafen.ydsteacher.ui.course.activity.CatalogFirstTestAcitivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.google.gson.JsonObject;
import com.library.common.LocalSaveServ;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsafen.ydsteacher.AppTest;
import com.zalsafen.ydsteacher.shoppingcity.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.shoppingcity.PayResultActivity;
import sellelix.cn.appwidgets.shoppingcity.ShoppingCardTypeILayout;
import sellelix.cn.trial.bean.req.CreateOrderReq;
import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.appwidgets.shoppingcity.ShoppingCifyTypeILayout;
import sellelix.cn.trial.shoppingcity.activity.AddAddressActivity;
import sellelix.cn.trial.shoppingcity.activity.AddressSeleterAct;
import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;
import sellelix.cn.trial.shoppingcity.activity.IntegrationAct;
import sellelix.cn.trial.shoppingcity.activity.MyAddressAcitivity;
import sellelix.cn.trial.shoppingcity.activity.MyOrderAct;
import sellelix.cn.trial.shoppingcity.activity.OrderConfirm2RedeemAct;
import sellelix.cn.trial.shoppingcity.activity.OrderConfirmActivity;
import sellelix.cn.trial.shoppingcity.activity.PayDetailActivity;
import sellelix.cn.trial.shoppingcity.activity.RedeemSuccessAct;
import sellelix.cn.trial.shoppingcity.activity.SearchAct;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCardAct;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCityAct;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCityDetailsAct;
import sellelix.cn.trial.shoppingcity.fragment.MyOrderFragment;
import sellelix.cn.trial.shoppingcity.fragment.ShoppingCardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: goods, cart, orders, addresses, points, redeem and paying. */
@Config(qualifiers = "w360dp-h1200dp")
public class ShopTest extends AppTest {

    @After
    public void unpaid() {
        // Runs after every test, so the paid switch is back to unpaid even if the test failed
        // before its own finally.
        WXAPIFactory.payAnswersPaid = false;
    }

    private static void signIn(String phone) {
        // Every account used here logs in with the password 123456.
        LocalSaveServ.saveToken(RuntimeEnvironment.getApplication(), login(phone, "123456"));
    }

    private static String screen(Activity a) {
        // All text in the window, used for contains checks against loaded content.
        return texts(a.getWindow().getDecorView());
    }

    private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        // Only shown views are collected, so views that are hidden or sit under a hidden parent
        // are skipped. The walk is depth-first in child order, so list index 0 is the topmost
        // match.
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            // Recurses into every child so nested rows inside lists and fragments are found.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    private static JsonObject row(String table, String key, String value) {
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            // Compares string forms, so a numeric column such as goods_id matches "1". Returns the
            // first match or null when none, which lets callers wait for a row to disappear.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject row(String table, String key, String value, String userId) {
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            JsonObject r = e.getAsJsonObject();
            // Also filters on user_id, because tables like cart hold the same goods_id for several
            // users.
            if (r.get(key).getAsString().equals(value) && r.get("user_id").getAsString().equals(userId)) return r;
        }
        return null;
    }

    private static JsonObject cart(String userId, int goodsId, int num) {
        JsonObject c = new JsonObject();
        // The id joins user id, "0" and goods id; for example, user 4 with goods 2 gives "402".
        c.addProperty("cart_id", userId + "0" + goodsId);
        c.addProperty("user_id", userId);
        c.addProperty("goods_id", goodsId);
        c.addProperty("goods_num", num);
        return c;
    }

    private static int count(String table, String key, String value) {
        int n = 0;
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray(table)) {
            // Counts every row whose column equals value as a string; an empty table gives 0.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) n++;
        }
        return n;
    }

    /** Follows an intent to an activity-alias (WeChat calls <package>.wxapi.*) as the system does. */
    private static Activity launchAlias(Intent intent) throws Exception {
        // For an alias, ActivityInfo.targetActivity names the real class; for an ordinary activity
        // it is null and the component's own name is used. An undeclared component throws
        // NameNotFoundException.
        ActivityInfo ai = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        String target = ai.targetActivity != null ? ai.targetActivity : ai.name;
        // Builds the real class with the original intent so its extras reach the activity.
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void mallHomeAndSearchWithHistory() throws Exception {
        ShoppingCityAct home = Robolectric.buildActivity(ShoppingCityAct.class).setup().get();
        // The home list loads asynchronously, so the test waits for a known product before
        // checking its price.
        waitUntil(() -> screen(home).contains("儿童钢琴节拍器"));
        assertTrue(screen(home).contains("¥12.00"));

        ShoppingCifyTypeILayout entries = home.findViewById(R.id.shopping_city_item1_func_layout);
        // The category entry must list the other goods and leave out the one shown first on home.
        entries.mShoppingFunc2Layout.performClick();
        ShoppingCityDetailsAct cate = launch(nextStarted(home));
        waitUntil(() -> screen(cate).contains("卡通钢琴贴纸"));
        assertTrue(screen(cate).contains("五线谱练习本") && !screen(cate).contains("儿童钢琴节拍器"));
        // The coin-mall entry opens the same details activity with the coin-mall title and a
        // different set of goods.
        entries.mShoppingCityFunc2Layout.performClick();
        ShoppingCityDetailsAct coins = launch(nextStarted(home));
        waitUntil(() -> screen(coins).contains("袋鼠币商城") && screen(coins).contains("五线谱练习本"));
        assertFalse(screen(coins).contains("儿童钢琴节拍器"));

        SearchAct search = Robolectric.buildActivity(SearchAct.class).setup().get();
        ((EditText) search.findViewById(R.id.common_search_widget)).setText("钢琴");
        search.findViewById(R.id.navigation_right_btn).performClick();
        waitUntil(() -> screen(search).contains("卡通钢琴贴纸"));
        String t = screen(search);
        assertTrue(t, t.contains("儿童钢琴节拍器") && !t.contains("五线谱练习本"));

        // A fresh SearchAct already shows the term, so search history outlives the activity that
        // recorded it.
        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().get();
        assertTrue(screen(again).contains("钢琴"));
    }

    @Test
    public void goodsDetailAddsToCartAndBuysNow() throws Exception {
        signIn("13700000001");
        // The badge shows the total quantity over this user's cart rows, not the number of rows;
        // for example, rows with 1 and 3 items show 4.
        int before = 0;
        for (com.google.gson.JsonElement e : api.db.getAsJsonArray("cart")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("3")) before += e.getAsJsonObject().get("goods_num").getAsInt();
        }
        // key_int carries the goods id the detail screen loads.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetalsAct.class).putExtra("key_int", 1);
        GoodsDetalsAct detail = Robolectric.buildActivity(GoodsDetalsAct.class, in).setup().get();
        waitUntil(() -> screen(detail).contains("儿童钢琴节拍器"));
        assertTrue(screen(detail).contains("89.00"));
        TextView badge = detail.mBottomFuncLayout.mDescFunc0Tv;
        final String shown = String.valueOf(before);
        waitUntil(() -> badge.getText().toString().equals(shown));

        // the bar lays out in a row: both buttons can be seen and carry their words
        TextView add = detail.mBottomFuncLayout.mCenterDescFuncTv;
        // Non-zero widths need a real layout pass, which the tall configured screen provides.
        assertTrue(add.isShown() && add.getWidth() > 0 && detail.mBottomFuncLayout.mRightFuncTv.getWidth() > 0);
        assertTrue(screen(detail).contains("加入购物车 | 立即购买"));
        add.performClick();
        // Adding once raises the badge by exactly one, whether the goods was already in the cart
        // or not.
        final String after = String.valueOf(before + 1);
        waitUntil(() -> badge.getText().toString().equals(after));
        assertTrue(row("cart", "goods_id", "1", "3") != null);

        detail.mBottomFuncLayout.mRightFuncTv.performClick();
        // Buy now goes straight to order confirmation, skipping the cart.
        Intent next = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
    }
    @Test
    public void cartChangesCountDeletesAndChecksOutTheSelectedTotal() throws Exception {
        signIn("13700000002");
        // Both rows belong to user 4, whom the test treats as the signed-in account.
        api.db.getAsJsonArray("cart").add(cart("4", 1, 1));
        api.db.getAsJsonArray("cart").add(cart("4", 2, 3));
        ShoppingCardAct act = Robolectric.buildActivity(ShoppingCardAct.class).setup().get();
        // Waits until both cart rows are shown before reading them in layout order.
        waitUntil(() -> all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>()).size() == 2);
        ShoppingCardFragment cart = (ShoppingCardFragment) act.getSupportFragmentManager().getFragments().get(0);
        List<ShoppingCardTypeILayout> rows = all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>());
        TextView total = cart.mBottomFuncLayout.mCenterDescFuncTv;

        // Selecting only goods 2 with 3 items gives 36.00, so its unit price is 12.00. Adding one
        // makes 4 × 12 = 48.00, and also selecting goods 1 (one item at 89) makes 137.00.
        rows.get(1).mSelcFunc0Iv.performClick();
        assertEquals("共计:¥36.00", total.getText().toString());
        rows.get(1).mAddSubFuncLayout.mTvAdd.performClick();
        // The wait covers both the server row reaching 4 and mDelCartId being empty.
        waitUntil(() -> row("cart", "goods_id", "2", "4").get("goods_num").getAsInt() == 4 && "".equals(cart.mDelCartId));
        assertEquals("共计:¥48.00", total.getText().toString());
        rows.get(0).mSelcFunc0Iv.performClick();
        assertEquals("共计:¥137.00", total.getText().toString());

        // Deleting the first row removes goods 1 from the table, so the total falls back to the
        // 48.00 of the one remaining selected row.
        rows.get(0).mDelFuncIv.performClick();
        waitUntil(() -> row("cart", "goods_id", "1", "4") == null);
        waitUntil(() -> all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>()).size() == 1);
        assertEquals("共计:¥48.00", total.getText().toString());
        cart.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent next = nextStarted(act);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Checkout passes the displayed total as key_string.
        assertEquals("¥48.00", next.getStringExtra("key_string"));

        // The title's right button must clear the remaining row both in the table and on screen.
        act.findViewById(R.id.txt_right_btn).performClick();
        waitUntil(() -> row("cart", "goods_id", "2", "4") == null);
        waitUntil(() -> all(act.getWindow().getDecorView(), ShoppingCardTypeILayout.class, new ArrayList<>()).isEmpty());
    }

    private static GoodsDetailResp goods(int id, String name, String price, int score) {
        GoodsDetailResp g = new GoodsDetailResp();
        g.goods_id = id;
        g.name = name;
        g.price = price;
        g.exchange_score = score;
        // images is an empty list rather than null; the other fields are the ones the order and
        // pay screens are given here.
        g.images = new ArrayList<>();
        return g;
    }

    private static <A extends Activity> A open(Class<A> c, Bundle extras) {
        // Extras are copied into the intent, so the activity reads them in onCreate during setup.
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtras(extras)).setup().get();
    }

    @Test
    public void confirmOrderWithANewAddressCreatesAnUnpaidOrder() throws Exception {
        signIn("13800000000");
        Bundle b = new Bundle();
        b.putSerializable("key_bean", goods(1, "儿童钢琴节拍器", "89.00", 0));
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, b);
        // Opening the address picker from confirmation starts MyAddressAcitivity, which must list
        // the existing address first.
        confirm.mOrderInfosParentLayout.mSeleterAddress.performClick();
        MyAddressAcitivity list = launch(nextStarted(confirm));
        waitUntil(() -> screen(list).contains("中关村大街1号院3号楼"));

        list.findViewById(R.id.tv_address).performClick();
        AddAddressActivity add = launch(nextStarted(list));
        add.findViewById(R.id.tv_province).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Submits whatever region the picker shows first; the test only needs some province, city
        // and area filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_Submit).performClick();
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("学院路8号");
        add.findViewById(R.id.txt_right_btn).performClick();
        waitUntil(add::isFinishing);
        waitUntil(() -> screen(list).contains("学院路8号"));

        // The new address's text view is located, then the loop walks up to the RecyclerView child
        // that owns the click handler. Clicking it selects the address and finishes the list.
        for (TextView t : all(list.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.getId() == R.id.tv_detail_address && t.getText().toString().contains("学院路8号")) {
                View item = t;
                while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
                item.performClick();
            }
        }
        assertTrue(list.isFinishing());

        confirm.mNamesFuncTv.setText("李华");
        confirm.mPhonesFuncTv.setText("13900000009");
        confirm.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent pay = nextStarted(confirm);
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the created order, so its id links the screen to the orders row.
        String orderId = ((CreateOrderResp) pay.getSerializableExtra("key_bean")).order_id;
        JsonObject o = row("orders", "order_id", orderId);
        // Status 0 is the unpaid state that a created order starts in.
        assertEquals(0, o.get("status").getAsInt());
        assertEquals("89.00", o.get("price").getAsString());
        assertTrue(o.get("address").getAsString().endsWith("学院路8号"));
        // Contact name and phone are joined so one assertion covers both fields typed on
        // confirmation.
        assertEquals("李华 13900000009", o.get("connect_name").getAsString() + " " + o.get("phone").getAsString());
    }

    /** An unpaid order made through the app's own request, as the confirm screen sends it. */
    private static String newOrder(String goodsId) {
        CreateOrderReq req = new CreateOrderReq();
        req.goods_id = goodsId;
        req.buy_type = "1";
        req.is_cart = "0";
        req.address = "北京市海淀区学院路8号";
        req.name = "王丽";
        req.phone = "13800000000";
        // A one-element array lets the anonymous callback store a result. It stays null until a
        // callback runs, and onError stores "", so the wait also ends on failure and the caller
        // gets an empty id.
        final String[] id = new String[1];
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<CreateOrderResp>() {
            @Override
            public void onSuccess(CreateOrderResp r) {
                id[0] = r.order_id;
            }

            @Override
            public void onError(int code, Throwable e) {
                id[0] = "";
            }
        });
        // Returns once either callback has stored a value.
        waitUntil(() -> id[0] != null);
        return id[0];
    }

    @Test
    public void payAnswersUnpaidUnlessATestSwitchesWeChatToPaid() throws Exception {
        signIn("13800000000");
        String orderId = newOrder("2");
        // Read before paying so the test can check that a confirmed payment raises sell_num by
        // exactly one.
        int sold = row("goods", "goods_id", "2").get("sell_num").getAsInt();
        CreateOrderResp order = new CreateOrderResp();
        order.order_id = orderId;
        Bundle b = new Bundle();
        b.putSerializable("key_bean", order);
        b.putSerializable("key_bean_ii", goods(2, "五线谱练习本", "12.00", 60));
        PayDetailActivity pay = open(PayDetailActivity.class, b);
        waitUntil(() -> screen(pay).contains("¥12.00"));
        assertFalse(screen(pay).contains("半年")); // price tiers are for lesson orders only

        // Choose the payment method first, then press the bottom pay button; the started intent
        // targets an alias that launchAlias resolves.
        pay.findViewById(R.id.wxpay_func_layout).performClick();
        pay.findViewById(R.id.bottom_func_layout).findViewById(R.id.right_func_tv).performClick();
        Activity wx = launchAlias(nextStarted(pay));
        // With payAnswersPaid false the payment result screen shows the cancelled toast and
        // finishes, and the order stays unpaid.
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertEquals(0, row("orders", "order_id", orderId).get("status").getAsInt());

        // The other payment method fails with a toast and leaves the pay screen open.
        pay.findViewById(R.id.alipay_func_layout).performClick();
        pay.findViewById(R.id.bottom_func_layout).findViewById(R.id.right_func_tv).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // try/finally sets the switch back even if launching fails, before the assertions run.
        WXAPIFactory.payAnswersPaid = true;
        try {
            pay.findViewById(R.id.wxpay_func_layout).performClick();
            pay.findViewById(R.id.bottom_func_layout).findViewById(R.id.right_func_tv).performClick();
            launchAlias(nextStarted(pay));
        } finally {
            WXAPIFactory.payAnswersPaid = false;
        }
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        // After a confirmed payment the pay screen starts the result screen and finishes.
        Activity result = launch(nextStarted(pay));
        assertTrue(result instanceof PayResultActivity);
        assertTrue(pay.isFinishing());
        // The pay service reported the payment to the server (pay/notify): the order is paid.
        assertEquals(1, row("orders", "order_id", orderId).get("status").getAsInt());
        assertEquals(1, row("orders", "order_id", orderId).get("pay_type").getAsInt());
        // One paid order adds one to the goods' sold count.
        assertEquals(sold + 1, row("goods", "goods_id", "2").get("sell_num").getAsInt());
    }

    @Test
    public void coinsRedeemWhenEnoughAndAreRefusedWhenNot() throws Exception {
        signIn("13800000000");
        JsonObject me = row("users", "user_id", "1");
        // Sets the live user row to 90 coins, enough for one 60-coin redeem but not two.
        me.addProperty("score", 90);
        int orders = count("orders", "user_id", "1");
        Bundle b = new Bundle();
        b.putSerializable("key_bean", goods(2, "五线谱练习本", "12.00", 60));
        OrderConfirm2RedeemAct redeem = open(OrderConfirm2RedeemAct.class, b);
        pickFirstAddress(redeem, redeem.mOrderInfosParentLayout.mSeleterAddress);
        redeem.mNamesFuncTv.setText("王丽");
        redeem.mPhonesFuncTv.setText("13800000000");
        redeem.mBottomFuncLayout.mRightFuncTv.performClick();
        // The redeem screen starts its success screen directly; 90 − 60 leaves 30.
        assertEquals(RedeemSuccessAct.class.getName(), nextStarted(redeem).getComponent().getClassName());
        assertEquals(30, me.get("score").getAsInt());
        assertEquals(orders + 1, count("orders", "user_id", "1"));
        com.google.gson.JsonArray all = api.db.getAsJsonArray("orders");
        // The newest order is the redeem, and its item records the coin cost 60 rather than the
        // 12.00 price.
        assertEquals("60", all.get(all.size() - 1).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("goods_price").getAsString());

        // the server refuses a second one: 30 < 60
        redeem.mBottomFuncLayout.mRightFuncTv.performClick();
        waitUntil(() -> "袋鼠币不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused redeem changes neither the coins nor the order count.
        assertEquals(30, me.get("score").getAsInt());
        assertEquals(orders + 1, count("orders", "user_id", "1"));
        // The coin ledger lists the redeem as a 60-coin deduction.
        IntegrationAct ledger = Robolectric.buildActivity(IntegrationAct.class).setup().get();
        waitUntil(() -> screen(ledger).contains("兑换五线谱练习本"));
        assertTrue(screen(ledger).contains("-60"));
    }

    /**
     * Takes any OrderConfirmActivity, which includes the redeem screen passed by the coin test.
     * The opener view decides which address field the picked row fills.
     */
    private static void pickFirstAddress(OrderConfirmActivity confirm, View opener) throws Exception {
        opener.performClick();
        MyAddressAcitivity list = launch(nextStarted(confirm));
        // Waits until the list has loaded at least one address row.
        waitUntil(() -> !all(list.getWindow().getDecorView(), TextView.class, new ArrayList<>()).isEmpty()
                && list.findViewById(R.id.tv_detail_address) != null);
        // findViewById returns the first matching view in the tree, so the first listed address is
        // picked.
        View item = list.findViewById(R.id.tv_detail_address);
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void ordersListByStateDeleteAndRefund() throws Exception {
        signIn("13800000000");
        // Two orders: one stays unpaid, the other is edited below into the state a confirmed
        // payment leaves.
        String unpaid = newOrder("3");
        String paid = newOrder("1");
        JsonObject p = row("orders", "order_id", paid);
        p.addProperty("status", 1); // as a confirmed payment leaves it
        p.addProperty("sys_status", 1);
        p.addProperty("pay_type", 1);

        MyOrderAct act = Robolectric.buildActivity(MyOrderAct.class).setup().get();
        // Tab 0 shows every order, so both the pay action and the refund action appear there.
        waitUntil(() -> texts(tab(act, 0)).contains("去支付") && texts(tab(act, 0)).contains("申请退款"));
        ViewPager pager = act.findViewById(R.id.vp_viewpager);
        // setCurrentItem without animation; the page's fragment may not exist yet, so tab can
        // return null until it does.
        pager.setCurrentItem(1, false);
        waitUntil(() -> tab(act, 1) != null && texts(tab(act, 1)).contains("卡通钢琴贴纸"));
        assertFalse(texts(tab(act, 1)).contains("申请退款"));
        // Cancelling an unpaid order needs the dialog's OK, after which the row is deleted.
        clickText(tab(act, 1), "取消订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> row("orders", "order_id", unpaid) == null);

        pager.setCurrentItem(2, false);
        waitUntil(() -> tab(act, 2) != null && texts(tab(act, 2)).contains("申请退款"));
        assertFalse(texts(tab(act, 2)).contains("去支付"));
        // The refund action only appears on tab 2 for the paid order, and must not offer payment
        // there.
        clickText(tab(act, 2), "申请退款");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // A completed refund sets the order's status to 3.
        assertEquals(3, p.get("status").getAsInt());
    }

    private static View tab(MyOrderAct act, int position) {
        for (android.support.v4.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Matches on MyOrderFragment.position, not the fragment list order; returns null while
            // that page is not created.
            if (f instanceof MyOrderFragment && ((MyOrderFragment) f).position == position) return f.getView();
        }
        return null;
    }

    private static void clickText(View root, String text) {
        for (TextView t : all(root, TextView.class, new ArrayList<>())) {
            // Clicks the first shown TextView with exactly this text; the failure message includes
            // the visible text to help find the cause.
            if (t.getText().toString().equals(text)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    private static TextView inDialog(String text) {
        // Searches only the most recently shown dialog.
        for (TextView t : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals(text)) return t;
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void coursePackageDetailAndBecomeTeacherForm() throws Exception {
        signIn("13700000004");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BuyClassesDetailsAct.class).putExtra("key_int", 1);
        BuyClassesDetailsAct detail = Robolectric.buildActivity(BuyClassesDetailsAct.class, in).setup().get();
        waitUntil(() -> screen(detail).contains("钢琴启蒙第一级"));
        String t = screen(detail);
        // The test asserts the lesson count, the package purchase mode and the enrol button
        // together.
        assertTrue(t, t.contains("共10节") && t.contains("按课时包购买") && t.contains("立即报名"));

        // Opens the become-teacher form; sending it with no birth date must be refused.
        detail.mGoodsDetailsTitleFuncLayout.ll_become_teacher.performClick();
        assertTrue(detail.ll_info_layout.isShown());
        detail.et_name.setText("赵老师");
        detail.tv_send.performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        // Opens the form again, picks a date by confirming the date dialog, and sends.
        detail.mGoodsDetailsTitleFuncLayout.ll_become_teacher.performClick();
        detail.et_name.setText("赵老师");
        detail.ll_brithday.performClick();
        inDialog("确定").performClick();
        detail.tv_send.performClick();
        String tip = detail.getString(R.string.become_teacher_tip);
        // The success toast is the resource string, read from the activity so the comparison
        // matches the current resources.
        waitUntil(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one signup row for user 6, holding the name that was sent.
        assertEquals(1, count("teacher_signups", "user_id", "6"));
        assertEquals("赵老师", row("teacher_signups", "user_id", "6").get("name").getAsString());
        // the form opened again asks for the date again
        detail.mGoodsDetailsTitleFuncLayout.ll_become_teacher.performClick();
        detail.et_name.setText("钱老师");
        ShadowToast.reset();
        detail.tv_send.performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boughtCoursePackageContinuesToItsCourseMap() throws Exception {
        // This account already owns package 1, so the bottom button offers to continue instead of
        // buying.
        signIn("13700000001");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BuyClassesDetailsAct.class).putExtra("key_int", 1);
        BuyClassesDetailsAct detail = Robolectric.buildActivity(BuyClassesDetailsAct.class, in).setup().get();
        waitUntil(() -> screen(detail).contains("继续学习"));
        detail.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent next = nextStarted(detail);
        assertEquals(CatalogFirstTestAcitivity.class.getName(), next.getComponent().getClassName());
        // The course map receives a MyCourseResp whose lesson id matches the package.
        assertEquals("1", ((MyCourseResp) next.getParcelableExtra("class_bean")).getClass_lesson_id());
    }

    @Test
    public void lessonOrderWithSchoolAndPriceTier() throws Exception {
        signIn("13700000004");
        JsonObject a = new JsonObject();
        a.addProperty("address_id", "500");
        a.addProperty("user_id", "6");
        a.addProperty("name", "陈晨");
        a.addProperty("phone", "13700000003");
        a.addProperty("province_id", "2");
        a.addProperty("city_id", "2");
        a.addProperty("area_id", "3");
        a.addProperty("address", "世纪大道200号");
        // Stored as the default address for user 6, to be picked later as the delivery address.
        a.addProperty("is_default", "1");
        api.db.getAsJsonArray("addresses").add(a);
        // the device is in Shanghai: the nearest school comes first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location permission, an enabled GPS provider and a simulated fix are all set before the
        // detail screen is built, so a position is already available when it asks.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.50);
        here.setLatitude(31.23);
        shadowOf(lm).simulateLocation(here);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BuyClassesDetailsAct.class).putExtra("key_int", 1);
        BuyClassesDetailsAct detail = Robolectric.buildActivity(BuyClassesDetailsAct.class, in).setup().get();
        waitUntil(() -> screen(detail).contains("钢琴启蒙第一级"));
        detail.mBottomFuncLayout.mRightFuncTv.performClick();
        OrderConfirmActivity confirm = launch(nextStarted(detail));

        android.support.v7.widget.RecyclerView tiers = confirm.mOrderInfosParentLayout.recyclerView_course;
        // Three price tiers load, and the nearest school is filled in without user input.
        waitUntil(() -> tiers.getChildCount() == 3);
        waitUntil(() -> "浦东校区".equals(confirm.mOrderInfosParentLayout.mAreaFuncLayout.mStep1Desc.getText().toString()));
        // The second tier is priced 3600.
        tiers.getChildAt(1).performClick();
        assertTrue(screen(confirm).contains("3600"));

        confirm.mOrderInfosParentLayout.mSeleterAddress.performClick();
        AddressSeleterAct schools = launch(nextStarted(confirm));
        waitUntil(() -> screen(schools).contains("上海市") && screen(schools).contains("海淀校区"));
        // Only the list content is searched, and break stops after the first matching school row.
        for (TextView t : all(schools.findViewById(R.id.content_func_layout), TextView.class, new ArrayList<>())) {
            if (t.getText().toString().contains("海淀校区")) {
                View item = t;
                while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
                item.performClick();
                break;
            }
        }
        assertTrue(schools.isFinishing());
        assertEquals("海淀校区", confirm.mOrderInfosParentLayout.mAddress.getText().toString());
        waitUntil(() -> "海淀校区".equals(confirm.mSources.get(0).school_name));
        // After the school changes, the offline-price text is checked against the chosen tier and
        // school.
        assertEquals("线下只需1800.0元", confirm.mBottomFuncLayout.mPayMoneyFuncLayout.getText().toString());

        // The delivery address uses its own opener, separate from the school picker.
        pickFirstAddress(confirm, confirm.mOrderInfosParentLayout.mPostmanAddrsFuncLayout);
        assertEquals("世纪大道200号", confirm.mOrderInfosParentLayout.mPostmanAddrsFuncTv.getText().toString());
        confirm.mNamesFuncTv.setText("陈晨");
        confirm.mPhonesFuncTv.setText("13700000003");
        confirm.mBottomFuncLayout.mRightFuncTv.performClick();
        Intent pay = nextStarted(confirm);
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject o = row("orders", "order_id", ((CreateOrderResp) pay.getSerializableExtra("key_bean")).order_id);
        // The order stores the tier price, the chosen school and the delivery address, and starts
        // unpaid.
        assertEquals("3600.00", o.get("price").getAsString());
        assertEquals("海淀校区", o.get("school_name").getAsString());
        assertTrue(o.get("address").getAsString().endsWith("世纪大道200号"));
        assertEquals(0, o.get("status").getAsInt());
    }
}
