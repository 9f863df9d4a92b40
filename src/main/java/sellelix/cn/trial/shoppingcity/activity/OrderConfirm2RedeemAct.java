/*
 * Turns the order-confirm screen into a score redemption. It sets isRedeem before the parent picks
 * its layout, shows the exchange score and a redeem button, and on tap calls the parent's
 * submmit(). getReq fills a RedeemReq from the form fields. On a non-null reply the order id goes
 * to RedeemSuccessAct, and the entered name and phone are saved for the user. Login and
 * payment-success events close the screen, and a school-change event sets the school id and
 * address text.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;

import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import sellelix.cn.trial.bean.req.RedeemReq;
import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.SchoolInfo;

import request.CommonRequest;

public class OrderConfirm2RedeemAct extends OrderConfirmActivity {

    /**
     * Copied from mResp in initView; it stays 0 if mResp is null there.
     */
    public int exchange_score;

    @Override
    public int getContentViewRsId() {
        // Set before calling the parent so the parent sees the redeem flag.
        isRedeem = true;
        return super.getContentViewRsId();
    }

    @Override
    public void initView() {
        super.initView();
        title("确认订单");
        if (mResp != null) {
            exchange_score = mResp.exchange_score;
            mBottomFuncLayout.isRedeemPage().leftDesc(mResp.getExchangeScore()).rightDesc("立即兑换");
        }

        mBottomFuncLayout.mRightFuncTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBottomFuncLayout.mRightFuncTv) {
            submmit();
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);

        switch (events.cmd) {
            // Both events fall through to finish().
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_PAY_SUCCESS_FULLY:
                finish();
                break;
            case Keys.KEY_CHANGE_SHCOOL_ADDRESS:
                // events.data must be a SchoolInfo; its id is kept as a string.
                SchoolInfo data = (SchoolInfo) events.data;
                mSchoolId = "" + data.school_id;
                mAddress.setText("" + data.school_name);
                break;
            default:
                break;
        }
    }

    @Override
    public void optResp(CreateOrderResp response, int type) {

        optRedeemInfo(response);
    }

    public void optRedeemInfo(CreateOrderResp mResp) {
        if (mResp != null) {
            // Clearing drops earlier extras so the success screen gets only the order id and the
            // two flags.
            mBundle.clear();
            mBundle.putString("key_string", mResp.order_id);
            mBundle.putBoolean("key_boolean", true);
            mBundle.putBoolean("key_boolean_ii", true);
            if (userInfos != null) {
                String name = mNamesFuncTv.getText().toString().trim();
                String phone = mPhonesFuncTv.getText().toString().trim();

                // Keys are the user id plus a suffix, e.g. user 42 gives "42key_name_history", so
                // each user keeps their own last name and phone.
                LocalSaveServ.saveString(mContext, userInfos.user_id + "key_name_history", name);
                LocalSaveServ.saveString(mContext, userInfos.user_id + "key_phone_history", phone);
            }
            JumperHelper.launchActivity(mContext, RedeemSuccessAct.class, mBundle);
        }
    }

    @Override
    public void showError(int to, String errorMsg, int code) {
        super.showError(to, errorMsg, code);

        Tools.showToast("" + errorMsg);
    }

    /**
     * Built once and reused by getReq.
     */
    RedeemReq json;

    @Override
    public CommonRequest getReq() {
        // The score is set only when the request is first built; later calls update only the
        // fields below.
        if (json == null) {
            json = new RedeemReq("" + exchange_score);
        }

        // mResp here is the inherited detail field, not the CreateOrderResp parameter of
        // optRedeemInfo.
        json.goods_id = "" + mResp.goods_id;
        json.name = mNamesFuncTv.getText().toString().trim();
        json.is_cart = "0";
        json.phone = mPhonesFuncTv.getText().toString().trim();
        json.remarks = mMarksEditTv.getText().toString().trim();
        // address and addressId come from the parent's address selection.
        json.address = address;
        json.buy_type = "1";
        json.address_id = addressId;
        return json;
    }

}
