/*
 * Adds buying to the goods detail screen: bottom-bar buttons for buy now, add to cart and open
 * cart, plus score, sales count and price in the title area. Buy now checks login twice and needs
 * a loaded detail, then passes mResp to OrderConfirmActivity. Add to cart sends the cart-add
 * request tagged with its command code, and optInfos then asks for the count again; count replies
 * update the bottom bar. Cart deletion, login and cancelled-payment events also trigger a new
 * count.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;

import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.host.HostHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import ent.zalsafen.cn.registers.LoginsActivity;

import sellelix.cn.trial.bean.resp.GoodsCartNumResp;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;

import ss.com.reslib.ResLibConfig;

public class GoodsDetalsAct extends GoodsCommDetalsAct {

    /**
     * Holds the value from mBottomFuncLayout.optShoppingCartGoodsNum() on each add-to-cart tap.
     */
    public int key;

    @Override
    public void initView() {
        super.initView();
        mGoodsDetailsTitleFuncLayout.hideDescFunc5().isBuyGoods();

        mBottomFuncLayout.mCenterDescFuncTv.setOnClickListener(this);
        mBottomFuncLayout.mRightFuncTv.setOnClickListener(this);
        mBottomFuncLayout.mStep1FuncLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The parent handles back and share first; the bottom-bar views are different views, so
        // only one branch here matches.
        super.onClick(view);
        if (view == mBottomFuncLayout.mRightFuncTv) {//立即购买
            // Shows the login screen and stops when HostHelper reports no login.
            if (!HostHelper.getInstance().isLogin()) {
                HostHelper.getInstance().showLogin();

                return;
            }
            // Outside debug builds it stops here; in debug builds it goes on to the next check.
            if (mResp == null) {
                Tools.showToast("获取信息失败");
                if (!ResLibConfig.isDebug()) {
                    return;
                }
            }
            // A second login check, this time on locally saved state.
            if (!LocalSaveServHelper.isLogin(mContext)) {
                Tools.showToast("请先登录~");
                JumperHelper.launchActivity(mContext, LoginsActivity.class);
            } else {
                // Clearing drops the launch extras, so the order screen gets only the detail under
                // "key_bean".
                mBundle.clear();
                mBundle.putSerializable("key_bean", mResp);
                JumperHelper.launchActivity(mContext, OrderConfirmActivity.class, mBundle);
            }
        } else if (view == mBottomFuncLayout.mCenterDescFuncTv) {//加入购物车
            if (LocalSaveServHelper.isLogin(mContext)) {
                key = mBottomFuncLayout.optShoppingCartGoodsNum();
                // The request is skipped if no presenter is attached.
                if (getPresenter() != null) {
                    getPresenter().request(getReq(Keys.CMD_SHOPPING_CART_ADD), Keys.CMD_SHOPPING_CART_ADD);
                }
            } else {
                JumperHelper.getInstance().jump(mContext, LoginsActivity.class);
            }
        } else if (view == mBottomFuncLayout.mStep1FuncLayout) {//进入购物车
            if (!LocalSaveServHelper.isLogin(mContext)) {
                Tools.showToast("请先登录~");
                JumperHelper.launchActivity(mContext, LoginsActivity.class);

                return;
            }
            JumperHelper.launchActivity(mContext, ShoppingCardAct.class);
        }
    }

    @Override
    public void optGoodsDetail(GoodsDetailResp mResp) {
        // The parent draws the shared fields and stores mResp; a null reply stops here as well.
        super.optGoodsDetail(mResp);
        if (mResp == null) {
            return;
        }
        mGoodsDetailsTitleFuncLayout.mOptScoreTv(mResp.score)
                .mSellNumTv(mResp.sell_num)
                .mPriceTv(mResp.getPrice());
        // Later cart-add requests then use the id from the reply, not the one from the bundle.
        goods_id = mResp.goods_id;
    }

    @Override
    public void optInfos(GoodsCartNumResp response, int page) {
        super.optInfos(response, page);
        // page holds the command code given to request, e.g. CMD_SHOPPING_CART_GOODS_NUM for a
        // count reply.
        if (page == Keys.CMD_SHOPPING_CART_GOODS_NUM) {
            mBottomFuncLayout.setGoodsNums(response.goods_num);
        } else if (page == Keys.CMD_SHOPPING_CART_ADD) {
            // After a successful add, the count is asked for again rather than changed locally.
            optShoppingCardNum();
        }
    }

    @Override
    protected void onDestroy() {
        if (isFromPush) {
            // Resets the flag; nothing else is done before the parent's onDestroy.
            isFromPush = false;

        }
        super.onDestroy();
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // These three events fall through to the same new cart count.
            case Keys.CMD_SHOPPING_CARD_GOODS_DEL:
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_CMD_CANCEL_PAY:

                optShoppingCardNum();

                break;
            default:
                break;
        }
    }
}
