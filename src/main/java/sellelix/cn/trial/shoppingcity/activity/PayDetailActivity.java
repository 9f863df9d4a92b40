/*
 * Shows a checkout screen for an order created earlier: it loads the order, lets the user pick a
 * payment method, starts the payment and opens PayResultActivity once payment succeeds.
 * getContentViewRsId reads the order, goods list, amount and flags from mBundle, and initView
 * builds the widgets. initData then asks the presenter for order info unless the screen is in live
 * mode. pay() branches on live mode and mPayFuncLayout.mCurrPayType into a coin payment, a live
 * order creation followed by a pay request, or a direct pay request. Replies arrive in optResp,
 * which fills the order view, and in optRespEx, which dispatches on the request code. Success
 * comes through handleMessage, event 2005 or a coin payment reply, and each of these sets
 * paySucess and calls jump().
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalsafen.common.widget.DialogUtils;
import cn.zalsafen.common.widget.TipDialog;

import com.base.ui.activity.BaseActivityWrap;
import com.base.ui.presenter.CommViewEx;
import com.base.ui.presenter.Presenter;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellelix.cn.adapt.OrderInfoAdapt;
import sellelix.cn.appwidgets.CommBottomFunLayout;
import sellelix.cn.appwidgets.OrderInfosParentLayout;
import sellelix.cn.appwidgets.PayFuncLayout;
import sellelix.cn.appwidgets.shoppingcity.PayResultActivity;
import sellelix.cn.pay.AliPay;
import sellelix.cn.pay.PayParams;
import sellelix.cn.pay.WxPay;
import sellelix.cn.pay.bean.AliPayResult;
import sellelix.cn.trial.bean.req.CreateOrderReq;
import sellelix.cn.trial.bean.req.OrderInfoReq;
import sellelix.cn.trial.bean.req.PayReq;
import sellelix.cn.trial.bean.req.RedeemReq;
import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.bean.resp.OrderInfoResp;
import sellelix.cn.trial.bean.resp.PayResp;
import sellelix.cn.trial.shoppingcity.presenter.PayDetailActivityPresenter;

import org.greenrobot.eventbus.EventBus;

import request.CommonRequest;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

@Presenter(PayDetailActivityPresenter.class)
public class PayDetailActivity extends BaseActivityWrap<OrderInfoResp, PayDetailActivityPresenter>
        implements CommViewEx<OrderInfoResp, PayDetailActivityPresenter> {

    /**
     * Request codes passed to the presenter with each request and compared again in getReq and
     * optRespEx; getReq(0) falls to the default branch and yields a PayReq.
     */
    public static final int ORDER_INFO = 1;
    public static final int KANGAROO_COIN_PAY = 2;
    public static final int LIVE_GENERATE_ORDER = 3;

    /**
     * Goods list from the "key_beans" extra; optOrderInfo replaces it with the server's list when
     * that list is non-empty.
     */
    ArrayList<Goods> mSources = new ArrayList<>();

    private CommBottomFunLayout mBottomFuncLayout;
    private TextView mAdressDescTv;
    private EditText mMarksFuncTv;
    private PayFuncLayout mPayFuncLayout;
    private OrderInfosParentLayout mOrderInfosFuncLayout;
    /**
     * Centre label of the bottom bar, set in initView; it shows either the money amount or the
     * coin count, depending on the payment method.
     */
    public TextView mPriceTipsFuncTv;

    /**
     * Order passed in under "key_bean"; its order_id feeds getReq and jump(), and in live mode the
     * LIVE_GENERATE_ORDER or KANGAROO_COIN_PAY reply replaces it.
     */
    public CreateOrderResp mResp;
    /**
     * Goods detail from "key_bean_ii"; when present, its isGoods overrides the key_boolean flag,
     * and in live mode its fields fill the live layout and the coin request.
     */
    GoodsDetailResp mRespII;
    public OrderInfoAdapt mOrderInfoAdapt;
    /**
     * Price text; showMoney strips any "¥" and adds one back, so "¥12.00" and "12.00" both display
     * as "¥12.00".
     */
    public String money;


    @Override
    public int getContentViewRsId() {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Any missing extra leaves its object field null, and the boolean reads fall back to
        // false.
        mResp = (CreateOrderResp) mBundle.getSerializable("key_bean");
        mSources = (ArrayList) mBundle.getSerializable("key_beans");
        money = mBundle.getString("key_string");
        mRespII = (GoodsDetailResp) mBundle.getSerializable("key_bean_ii");

        isBuyGoods = mBundle.getBoolean("key_boolean", false);
        isRedeem = mBundle.getBoolean("key_boolean_ii", false);


        // A supplied goods detail decides isBuyGoods, overriding the key_boolean extra.
        if (mRespII != null)
            isBuyGoods = mRespII.isGoods;
        return R.layout.activity_pay_detail;
    }

    @Override
    public void initView() {
        title("付款")
                .setOnClickListener(R.id.navigation_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        mOrderInfosFuncLayout = (OrderInfosParentLayout) findViewById(R.id.order_infos_func_layout);
        mPayFuncLayout = (PayFuncLayout) findViewById(R.id.pay_func_layout);
        mPayFuncLayout.setiPayDetailListener(iPayDetailListener);
        mBottomFuncLayout = (CommBottomFunLayout) findViewById(R.id.bottom_func_layout);
        // The left text starts at ￥0, and the right button starts pay().
        mBottomFuncLayout.hideStpe1().leftDesc("￥0").rightDesc("确认支付")
                .setClicks(mBottomFuncLayout.mRightFuncTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ResLibConfig.isDebug())
                        pay();
                        else
                            pay();
                    }
                });
        mPriceTipsFuncTv = mBottomFuncLayout.mCenterDescFuncTv;


        // Live mode comes from an intent extra rather than mBundle; it switches the order layout,
        // shows the coin payment option and stops initData from fetching order info.
        is_live_pay = getIntent().getBooleanExtra("is_live_pay_type", false);

        if (is_live_pay) {
            mOrderInfosFuncLayout.isShowPayDetailLive();
            setLivePayShowData();
            mPayFuncLayout.setShowOrHideKangarooCoinLayout(true);
        } else {

            mOrderInfosFuncLayout.isShowPayDetail();
        }
        mMarksFuncTv = mOrderInfosFuncLayout.mMarksFuncEditTv;
        try {

            // Only a goods detail carries a coin price, so without one there is nothing to parse.
            if (mRespII == null) return;

            // An empty score is skipped and a non-numeric one is caught below; both leave
            // buyLiveNeedCoin at 0.
            if (!TextUtils.isEmpty(mRespII.buyLiveNeedScore))
                buyLiveNeedCoin = Integer.parseInt(mRespII.buyLiveNeedScore);


        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showShort("袋鼠币价格计算错误");
        }

    }

    private boolean is_live_pay = false;
    /**
     * Coin price for live purchases; it is 0 until parsed, and pay() parses it again before each
     * coin payment.
     */
    private int buyLiveNeedCoin;

    /**
     * Dereferences mRespII throughout, so it must only run when a goods detail was passed. The
     * phone number goes into both the label and the editable field, so pay()'s phone check passes
     * unless the user clears it.
     */
    private void setLivePayShowData() {
        mOrderInfosFuncLayout.tv_user_name_live.setText(mRespII.userName);
        mOrderInfosFuncLayout.tv_user_phone_live.setText(mRespII.userPhone);
        mOrderInfosFuncLayout.et_user_phone_live.setText(mRespII.userPhone);
        mOrderInfosFuncLayout.item_title_live.setText(mRespII.name);
        mOrderInfosFuncLayout.item_price_live.setText("¥" + mRespII.price);
        ImageLoader.setDefImage(mContext, mOrderInfosFuncLayout.item_image_live, mRespII.cover_url, AdjustHelper.Specification.SP_3_4);

    }

    /**
     * Rewrites money in place, so later reads see the number without the symbol.
     */
    private void showMoney() {
        if (!Tools.isEmpty(money)) {
            money = money.replace("¥", "");
            mPriceTipsFuncTv.setText("¥" + money);
        }
    }

    public boolean isBuyGoods, isRedeem;

    /**
     * PayFuncLayout calls one of these to switch the centre label between the coin count and the
     * money amount.
     */
    IPayDetailListener iPayDetailListener = new IPayDetailListener() {
        @Override
        public void showYDSCoin() {
            mPriceTipsFuncTv.setText(buyLiveNeedCoin + "袋鼠币");
        }

        @Override
        public void showRMBPrice() {
            showMoney();
        }
    };

    /**
     * Set by every success path; checkHadPayed reads it to decide between closing at once and
     * asking the user to stay.
     */
    public boolean paySucess = false;



    @Override
    public void initData() {
        if (getPresenter() != null) {
            // Live mode skips this request; there the price comes from the "key_string" extra
            // instead.
            if (!is_live_pay)
                getPresenter().request(getReq(ORDER_INFO), ORDER_INFO);

        }

    }

    /**
     * Handles back navigation. After a successful payment the screen just closes; otherwise a
     * confirm dialog appears, and leaving unpaid posts event 118 before finishing.
     */
    private void checkHadPayed() {
        if (paySucess) {
            finish();
        } else if (isBuyGoods) {
            // Goods purchases use the shared give-up dialog; its confirm button only dismisses the
            // dialog unless payment has succeeded in the meantime, in which case it opens the
            // result screen.
            DialogUtils.showHasGiveUpDiglog(PayDetailActivity.this, new DialogUtils.OnDialogClickListeren() {
                @Override
                public void onClickConfirm(Dialog dialog) {
                    dialog.dismiss();
                    if (paySucess) {
                        jump();
                    }
                }

                @Override
                public void onClickDissmiss(Dialog dialog) {
                    if (!paySucess)
                        EventBus.getDefault().post(new EventBusUtils.Events<>(118));
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            // Other purchases use a TipDialog whose text depends on live mode; ok_tv keeps the
            // user here (or jumps if already paid), and cancel_tv leaves.
            String tips = is_live_pay ? "您不再考虑一下，\n别留下遗憾哟！" : "宝宝钢琴之旅即将开启，\n别留下遗憾哟！";

            TipDialog.create(mContext, false).showCancel()
                    .pushOkTxt("我再想想")
                    .pushCancelTxt("去意已决")
                    .pushTitle("确认要离开？").pushContent(tips).pushTxtCenter()
                    .pushCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.ok_tv) {
                                if (paySucess) {
                                    jump();
                                }
                            } else if (v.getId() == R.id.cancel_tv) {
                                if (!paySucess)
                                    EventBus.getDefault().post(new EventBusUtils.Events<>(118));
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through checkHadPayed's branches.
        checkHadPayed();
    }


    /**
     * Checks the live-mode name and phone fields first, then takes one of three paths: pay type 3
     * in live mode spends coins, other live payments first create an order, and non-live payments
     * request payment parameters for the existing order.
     */
    public void pay() {
        if (is_live_pay) {
            if (TextUtils.isEmpty(mOrderInfosFuncLayout.et_user_name_live.getText().toString())) {
                ToastUtil.showShort("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mOrderInfosFuncLayout.et_user_phone_live.getText().toString())) {
                ToastUtil.showShort("请输入电话");
                return;
            }

        }
        if (getPresenter() != null) {

            if (is_live_pay && mPayFuncLayout.mCurrPayType == 3) {


                // money is only checked for emptiness; the amount actually spent is
                // buyLiveNeedScore, which is parsed again here and rejected when zero or negative.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showShort("金额错误，不能购买");
                    return;
                } else {
                    buyLiveNeedCoin = Integer.parseInt(mRespII.buyLiveNeedScore);
                    if (buyLiveNeedCoin <= 0) {
                        ToastUtil.showShort("金额错误，不能购买");
                        return;
                    }
                }
                // If no user info is stored, the balance check is skipped and the request is sent
                // anyway.
                UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
                if (null != userInfos) {
                    int score = userInfos.getScore();
                    // Example: a price of 50 against a stored score of 30 stops here with a toast,
                    // while a score of 60 sends the KANGAROO_COIN_PAY request.
                    if (buyLiveNeedCoin > score) {
                        ToastUtil.showShort("您的袋鼠币数量不够哟");
                        return;
                    }
                }
                getPresenter().request(getReq(KANGAROO_COIN_PAY), KANGAROO_COIN_PAY);

            } else if (is_live_pay) {

                // The create-order request comes ready-built from the "key_bean_iii" extra;
                // optRespEx then sends the pay request for the new order.
                CreateOrderReq mCreateOrderReq = (CreateOrderReq)
                        mBundle.getSerializable("key_bean_iii");
                getPresenter().request(mCreateOrderReq, LIVE_GENERATE_ORDER);

            } else {
                // Sent without a request code; optRespEx routes any reply code other than
                // LIVE_GENERATE_ORDER and KANGAROO_COIN_PAY to optPayDetailInfo.
                getPresenter().request(getReq(0));

            }
        }
    }

    /**
     * Turns PayResp into payment SDK parameters for the selected type. Type 1 launches WxPay with
     * the signed prepay fields, and type 2 hands the params string to AliPay with mHandler, so its
     * result returns to handleMessage. Any other type does nothing.
     */
    public void optPayDetailInfo(PayResp bean) {
        PayParams mParams = new PayParams();
        switch (mPayFuncLayout.mCurrPayType) {
            case 1:
                mParams.appid = bean.appid;
                // The app id is stored in ResLibConfig.WXPAY_APP_ID and registered with an IWXAPI
                // instance before WxPay.pays runs; WxPay gets no callback from here.
                ResLibConfig.WXPAY_APP_ID = bean.appid;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                msgApi.registerApp(bean.appid);
                mParams.partnerid = bean.partnerid;
                mParams.prepayid = bean.prepayid;
                mParams.packageValue = bean.getPackageX();
                mParams.noncestr = bean.noncestr;
                mParams.timestamp = bean.timestamp;
                mParams.sign = bean.sign;
                WxPay.pays(this, mParams, null);
                break;
            case 2:
                mParams.aliJson = bean.params;
                AliPay.pays(this, mParams, mHandler);
                break;
        }
    }


    @Override
    public void optResp(OrderInfoResp bean, int paramInt) {
        // paramInt is ignored, so every reply of this type is treated as order info.
        optOrderInfo(bean);
    }

    public void optOrderInfo(OrderInfoResp bean) {
        if (bean != null) {
            // Live mode only clears the remarks, shows the list and takes the price from the
            // reply; the goods list and school name stay untouched.
            if (is_live_pay) {

                mMarksFuncTv.setHint("");
                mMarksFuncTv.setText("");
                mOrderInfosFuncLayout.mListView.setVisibility(View.VISIBLE);
                money = bean.price;
                showMoney();
                return;
            }

            if (mMarksFuncTv != null) {
                if (Tools.isEmpty(bean.remarks)) {
                    mMarksFuncTv.setHint("");
                    mMarksFuncTv.setText("");
                } else {
                    mMarksFuncTv.setText("" + bean.remarks);
                }

            }
            List<Goods> beans = bean.getList();
            // An empty list skips the adapter and the price update, so money keeps its launch
            // value.
            if (!beans.isEmpty()) {
                mSources = (ArrayList<Goods>) beans;
                if (!mSources.isEmpty()) {
                    if (mOrderInfosFuncLayout.mListView != null) {
                        mOrderInfosFuncLayout.mListView.setVisibility(View.VISIBLE);
                        // The adapter receives the redeem flag, plus -1 for goods purchases and 0
                        // otherwise; it is kept in mOrderInfoAdapt so calc() can total it.
                        mOrderInfosFuncLayout.mListView.setAdapter(mOrderInfoAdapt = new OrderInfoAdapt(mContext,
                                mSources, isRedeem, isBuyGoods ? (-1) : 0));
                    }
                }

                // The server price takes priority, and calc() is the fallback when it is empty;
                // showMoney then strips calc's "¥" prefix.
                money = "" + bean.price;
                if (Tools.isEmpty(money)) money = calc();
                showMoney();
            }
            if (mAdressDescTv != null) {
                mAdressDescTv.setText("" + bean.school_name);
            }
        }
    }


    /**
     * Sums price × goods_num over the adapter's selected rows, formatted to two decimals. Example:
     * selected rows of 12.5 × 2 and 3 × 1 give "¥28.00", while unselected rows or no adapter give
     * "¥0.00".
     */
    public String calc() {
        float total = .0f;
        if (mOrderInfoAdapt != null) {
            List<Goods> mhList = mOrderInfoAdapt.getDataList();
            if (!mhList.isEmpty()) {
                for (Goods list : mhList) {
                    float price = list.getPriceToFloat();
                    if (list.isSelc) {
                        total += price * list.goods_num;
                    }
                }
            }
        }
        return "¥" + String.format("%.2f", total);
    }


    /**
     * Receives AliPay's result through mHandler as what = 1. Status "9000" is treated as success
     * and opens the result screen; anything else only shows a failure toast. Every message is
     * reported as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AliPayResult result = new AliPayResult((Map) msg.obj);
                String resultInfo = result.getResult();
                String resultStatus = result.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Tools.showToast("支付成功");
                    paySucess = true;
                    jump();
                } else {
                    Tools.showToast("支付失败");
                }
                System.out.println("支付:" + resultInfo + "|" + resultStatus);
                break;
        }
        return true;
    }

    /**
     * Event 113 closes the screen; event 2005 marks the payment done and opens the result screen,
     * the same path as a successful AliPay result.
     */
    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        int cmd = event.cmd;
        switch (cmd) {
            case 113:
                finish();
                break;
            case 2005:
                paySucess = true;
                jump();
                break;
        }
    }


    /**
     * Rebuilds mBundle as the launch extras for PayResultActivity: the order id, isBuyGoods under
     * key_boolean_ii, false under key_boolean, the goods detail and live mode. It then closes this
     * screen, and mResp must be set by then.
     */
    private void jump() {
        mBundle.clear();
        mBundle.putString("key_string", mResp.order_id);
        mBundle.putBoolean("key_boolean_ii", isBuyGoods);
        mBundle.putBoolean("key_boolean", false);
        mBundle.putSerializable("key_bean_ii", mRespII);
        mBundle.putBoolean("is_live_pay_type", is_live_pay);
        JumperHelper.launchActivity(mContext, PayResultActivity.class, mBundle);
        finish();
    }


    /**
     * Builds the request for a code. ORDER_INFO asks for mResp's order, and KANGAROO_COIN_PAY
     * builds a RedeemReq for the live goods with the stored phone and buy_type "3". Any other code
     * builds a PayReq carrying the selected pay type.
     */
    public CommonRequest getReq(int type) {
        PayReq mReq;
        switch (type) {
            case ORDER_INFO:
                OrderInfoReq mOrderInfoReq = new OrderInfoReq(mResp.order_id);
                return mOrderInfoReq;
            case KANGAROO_COIN_PAY:
                // The coin branch needs mRespII, while the ORDER_INFO and PayReq branches need
                // mResp.
                RedeemReq mKangarooCoinPayReq = new RedeemReq(buyLiveNeedCoin + "");
                mKangarooCoinPayReq.goods_id = mRespII.goods_id + "";
                mKangarooCoinPayReq.name = (mRespII.name);
                mKangarooCoinPayReq.is_cart = ("0");
                String phone = "";
                UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
                if (null != userInfos)
                    phone = userInfos.phone;
                mKangarooCoinPayReq.phone = (phone);
                mKangarooCoinPayReq.remarks = ("");
                mKangarooCoinPayReq.address = ("");
                mKangarooCoinPayReq.buy_type = ("3");
                return mKangarooCoinPayReq;
            case LIVE_GENERATE_ORDER:
            default:
                mReq = new PayReq();
                mReq.order_id = mResp.order_id;
                mReq.type = mPayFuncLayout.mCurrPayType;
                break;
        }
        return mReq;
    }

    @Override
    public void showError(int paramInt1, String paramString, int paramInt2) {

        super.showError(paramInt1, paramString, paramInt2);
    }

    @Override
    public void init() {

    }

    @Override
    public <X> void optRespEx(X paramX, int paramInt) {
        // The new CreateOrderResp replaces mResp, so getReq(0) requests payment for the new order.
        if (paramInt == LIVE_GENERATE_ORDER) {
            mResp = (CreateOrderResp) paramX;
            if (mResp == null) {
                ToastUtil.showShort("生成订单信息错误");
                return;
            }
            getPresenter().request(getReq(0));

            return;
        }
        // A coin payment has no SDK step; its reply is stored as mResp so jump() can pass its
        // order_id.
        if (paramInt == KANGAROO_COIN_PAY) {
            mResp = (CreateOrderResp) paramX;
            if (mResp == null) {
                ToastUtil.showShort("生成订单信息错误");
                return;
            }
            jump();
            return;
        }
        // Any other reply is taken as payment parameters for the selected method.
        optPayDetailInfo((PayResp) paramX);
    }


}
