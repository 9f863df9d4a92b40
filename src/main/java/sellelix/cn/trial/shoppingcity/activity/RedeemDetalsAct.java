/*
 * Turns the shared goods detail screen into a coin redemption page. initView loads the stored user
 * info and switches the title and bottom layouts to redeem mode. optGoodsDetail shows the coin
 * price and sales count and keeps the price in key. The bottom right button checks login and then
 * opens OrderConfirm2RedeemAct with the loaded detail, and a login-success event closes this
 * screen.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;

import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import ent.zalsafen.cn.registers.LoginsActivity;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import sellelix.cn.trial.bean.resp.GoodsDetailResp;

import ss.com.reslib.ResLibConfig;

public class RedeemDetalsAct extends GoodsCommDetalsAct {

    /**
     * Read once in initView and not refreshed after a login; the login event closes the screen
     * instead.
     */
    public UserInfosResp userInfos;
    public int key = 0;

    @Override
    public void initView() {
        super.initView();
        userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        mGoodsDetailsTitleFuncLayout.hideStpe2().showDescFunc5().isRedeems();
        mBottomFuncLayout.isRedeemPage().mRightFuncTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBottomFuncLayout.mRightFuncTv) {
            if (!LocalSaveServHelper.isLogin(mContext)) {
                Tools.showToast("请先登录~");
                JumperHelper.launchActivity(mContext, LoginsActivity.class);
                return;
            }
            // Until mResp is available, the click only shows a toast.
            if (mResp != null) {
                mBundle.clear();
                mBundle.putSerializable("key_bean", mResp);
                JumperHelper.launchActivity(mContext, OrderConfirm2RedeemAct.class, mBundle);
            } else
                Tools.showToast("数据获取失败~");

        }
    }

    @Override
    public void optGoodsDetail(GoodsDetailResp bean) {
        super.optGoodsDetail(bean);
        if (bean == null) {
            return;
        }
        mGoodsDetailsTitleFuncLayout.mDescFunc3Tv.setText(bean.getExchangeScore());
        mGoodsDetailsTitleFuncLayout.mDescFunc5Tv.setText(bean.getSellNum());
        // Example: an exchange_score of 200 against a stored score of 150, or with no user info,
        // passes true as rightDesc's second argument.
        key = bean.exchange_score;
        mBottomFuncLayout.leftDesc(bean.getExchangeScore(), true).rightDesc("立即兑换",
                userInfos == null || userInfos.getScore() < key);
        ResLibConfig.isDebug();
        // The assignment inside the string also stores the detail's goods_id.
        Tools.show("需要袋鼠币:" + key + (goods_id = bean.goods_id));
    }


    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        switch (event.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                finish();
                break;
        }
    }

}
