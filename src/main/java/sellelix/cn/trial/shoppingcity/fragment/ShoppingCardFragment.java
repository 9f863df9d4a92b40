/*
 * Runs the shopping cart screen: rows with select, delete and quantity controls, and a bottom bar
 * that shows the selected total, toggles select-all and starts checkout. A row tap saves the row's
 * cart_id and new count in fields and sends a request through the presenter; the matching optResp
 * then uses those fields to patch or remove that one row. The isSelcAll flag, the bar icon and
 * each row's isSelc are kept in step by doSelc, changeSelcStatus and tryLianDong, and calc()
 * rebuilds the total after each change.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.IAdapterCallback;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.common.http.bean.CommonResp;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.zalsafen.cn.registers.LoginsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sellelix.cn.adapt.ShoppingCardAdapt;
import sellelix.cn.appwidgets.CommBottomFunLayout;
import sellelix.cn.appwidgets.shoppingcity.ShoppingCardTypeILayout;
import sellelix.cn.trial.bean.req.GoodsBatchDelReq;
import sellelix.cn.trial.bean.req.GoodsChangeReq;
import sellelix.cn.trial.bean.req.GoodsDelReq;
import sellelix.cn.trial.bean.req.ShoppingCartListReq;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.shoppingcity.activity.OrderConfirmActivity;
import sellelix.cn.trial.shoppingcity.presenter.ShoppingCarPresenter;

import org.greenrobot.eventbus.EventBus;

import request.CommonRequest;

import ss.com.reslib.utils.CommonCallBackI;

/**
 * 购物车
 */
@Presenter(value =ShoppingCarPresenter.class)
public class ShoppingCardFragment extends BaseXTaskWrap<Goods, ShoppingCarPresenter> {

    /**
     * Bottom bar: the step-2 area toggles select-all, mRightFuncTv starts checkout, and the left
     * text shows the total from calc().
     */
    public CommBottomFunLayout mBottomFuncLayout;

    //是否全选
    boolean isSelcAll = false;

    //是否是减少
    private boolean isSub;

    public GoodsChangeReq mChangeGoodsJson;

    public ShoppingCartListReq json;

    public GoodsBatchDelReq mBatchDelGoodsJson;

    public Goods mCurrGoods;

    /**
     * Count read from the row's add/sub widget at tap time; updateUi writes it into the row,
     * stepped back by one if the change fails, then resets it to 0.
     */
    public int mCurrGoodsNum;

    /**
     * cart_id of the row awaiting a delete or change response; updateUi uses it to find that row
     * and clears it once matched.
     */
    public String mDelCartId;

    public GoodsDelReq mDelGoodsJson;

    @Override
    public void initViews() {
        super.initViews();

        mBottomFuncLayout = (CommBottomFunLayout) findViewById(R.id.bottom_func_layout);

        // Starts the bar with a zero total so ¥0 shows before any row is selected.
        mBottomFuncLayout.hideStpe1().showStpe2()
                .leftDescToRight("共计:¥0","¥0")
                .desc("结算");

        mBottomFuncLayout.mStep2FuncParentLayout.setOnClickListener(this);
        mBottomFuncLayout.mRightFuncTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (getPresenter() != null) {
            // The same ShoppingCartListReq is sent for every page, because getReq ignores its page
            // argument.
            getPresenter().request(getReq(mCurrentPage), mCurrentPage,true);
        }
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        return mCommAdpt = new ShoppingCardAdapt(mContext)
                .itemClicks(new IAdapterCallback<ShoppingCardTypeILayout, Goods>() {
                    @Override
                    public void itemCallback(ShoppingCardTypeILayout item, final Goods data, int i) {
                        // Toggling a row recomputes the total, then lets tryLianDong switch
                        // select-all on if this was the last unselected row, or off if a row was
                        // deselected.
                        item.mSelcFunc0Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                data.isSelc = !data.isSelc;
                                doCalcPayTips();
                                tryLianDong();
                                mCommAdpt.notifyDataSetChanged();
                            }
                        });

                        item.mDelFuncIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cart_id is kept in mDelCartId because the response arrives
                                // later and updateUi needs it to find the row.
                                mDelGoodsJson = new GoodsDelReq();
                                mDelGoodsJson.cart_id = data.cart_id;
                                mDelCartId = data.cart_id;
                                mCurrGoods = data;
                                getPresenter().request(mDelGoodsJson, Keys.CMD_SHOPPING_CART_DEL);
                            }
                        });

                        item.mAddSubFuncLayout.setIClickListener(new CommonCallBackI() {
                            @Override
                            public void doCallback(Object... args) {
                                if (args == null || args.length <= 0) {
                                    return;
                                }
                                // args[0] is read as the decrease flag that updateUi uses to undo
                                // a failed change.
                                isSub = (boolean)args[0];

                                // The count is taken after the tap, so it is the requested new
                                // value rather than the old one.
                                int goodsNum = item.mAddSubFuncLayout.getGoodsNum();
                                mCurrGoodsNum = goodsNum;
                                mDelCartId = data.cart_id;

                                mChangeGoodsJson = new GoodsChangeReq();
                                mChangeGoodsJson.goods_num = goodsNum;
                                mChangeGoodsJson.cart_id = data.cart_id;
                                mCurrGoods = data;
                                getPresenter().request(mChangeGoodsJson,Keys.CMD_SHOPPING_CART_CHANGE);
                            }
                        });
                    }
                });
    }

    /**
     * Switches select-all on (doSelc flips the false flag to true and marks every row) and, unless
     * the list is known to be empty, sends a batch delete; rows are only cleared in doClearSuccess
     * when that request succeeds.
     */
    public void clear() {
        if (mCommAdpt != null && mCommAdpt.getDataList().isEmpty()) {
            isSelcAll = false;
            doSelc();
            return;
        }

        isSelcAll = false;
        doSelc();
        mBatchDelGoodsJson = new GoodsBatchDelReq();
        getPresenter().request(mBatchDelGoodsJson, Keys.CMD_SHOPPING_CART_BATCH_DEL);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBottomFuncLayout.mStep2FuncParentLayout) {
            isSelcAll();
        } else if (view == mBottomFuncLayout.mRightFuncTv) {
            // Checkout gathers selected rows in list order; nothing is sent if none is selected or
            // the user is not logged in.
            List<Goods> shoppingGoodsInfoResps = new ArrayList<>();
            if (mCommAdpt != null) {
                List<Goods> dataList = mCommAdpt.getDataList();
                for (Goods item : dataList) {
                    if (item.isSelc) {
                        shoppingGoodsInfoResps.add(item);
                    }
                }
            }

            if (shoppingGoodsInfoResps.isEmpty()) {
                Tools.showToast("请选择购买的商品");
                return;
            }

            if (!LocalSaveServHelper.isLogin(mContext)) {
                Tools.showToast("请先登录~");
                JumperHelper.launchActivity(mContext, LoginsActivity.class);
                return;
            }

            Bundle bundle = new Bundle();
            // The selected rows go in as an ArrayList, which is Serializable, with the formatted
            // total from calc().
            bundle.putSerializable("key_beans", (Serializable) shoppingGoodsInfoResps);
            bundle.putString("key_string", calc());
            JumperHelper.launchActivity(mContext, OrderConfirmActivity.class, bundle);
        }
    }

    private void isSelcAll() {
        doSelc();
        doCalcPayTips();
    }

    private void doCalcPayTips() {
        String price = calc();
        mBottomFuncLayout.leftDescToRight("共计:"+price,price);
    }

    @Override
    public void initViewII() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_shopping_car_layout;
    }

    public CommonRequest getReq(int page) {
        if (json == null) {
            json = new ShoppingCartListReq();
        }

        return json;
    }

    /**
     * Returns the request most recently built for a command code; any other code gives null.
     */
    public CommonRequest getReqs(int requestOpt) {
        switch (requestOpt) {
            case Keys.CMD_SHOPPING_CART_BATCH_DEL:
                return mBatchDelGoodsJson;
            case Keys.CMD_SHOPPING_CART_DEL:
                return mDelGoodsJson;
            case Keys.CMD_SHOPPING_CART_CHANGE:
                return mChangeGoodsJson;
        }
        return null;
    }

    @Override
    public void optResp(List<Goods> busArrayList, int requestOpt) {
        super.optResp(busArrayList, requestOpt);
        // isNeeCalc is set by the payment events in doEvents, so the total is recomputed once
        // after the refresh they trigger and the flag is then cleared.
        if (isNeeCalc) {
            doCalcPayTips();
            isNeeCalc = !isNeeCalc;
        }
    }

    public void optResp(List<Goods> busArrayList, int requestOpt, int currPage) {

    }

    @Override
    public void optResp(Goods response, int requestOpt) {
        // A Goods response is treated as success and routed to the CommonResp handler; its msg is
        // left unset.
        CommonResp commonResp = new CommonResp();
        commonResp.setCode(BaseBean.SUCCESS);
        optResp(commonResp,requestOpt);
    }

    public void optResp(CommonResp response, int requestOpt) {
        switch (requestOpt) {
            // On success the list is emptied and other screens are told via EventBus; the server
            // message is toasted either way.
            case Keys.CMD_SHOPPING_CART_BATCH_DEL:
                if (response.isSuccess()) {
                    doClearSuccess();
                    EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.CMD_SHOPPING_CARD_GOODS_DEL));
                }
                Tools.showToast(response.msg);
                break;

            case Keys.CMD_SHOPPING_CART_DEL:
                // Select-all and the total are re-synced because the removed row may have been the
                // only unselected or selected one.
                delGoodsSuccess(response);
                tryLianDong();
                doCalcPayTips();
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.CMD_SHOPPING_CARD_GOODS_DEL));
                }
                break;

            case Keys.CMD_SHOPPING_CART_CHANGE:
                    updateUi(response,true);

                // The total is recomputed here after a successful change.
                if (response.isSuccess()) {
                    doCalcPayTips();
                }
                break;

            case Keys.CMD_SHOPPING_CART_ADD:
                    if (response.isSuccess()) {
                        Tools.showToast(response.msg);
                    }
                break;

            default:
                break;
        }
    }

    /**
     * Applies a delete or change response to the row whose cart_id equals mDelCartId. For a failed
     * change the count is undone: with 3 in the row, a minus tap reads 2, the failure makes it 3
     * again, and the row keeps 3. For a delete (isChange false) the matching row is removed.
     */
    private void updateUi(CommonResp response,boolean isChange) {
        if (response.isSuccess()) {
            Tools.showToast(response.msg);
        } else if (isChange) {
            if (isSub) {
                mCurrGoodsNum++;
            } else {
                mCurrGoodsNum--;
            }
        }

        if (mCommAdpt != null) {
            List<Goods> dataList = mCommAdpt.getDataList();
            // Stops at the first match and resets the pending cart_id, count and isSub, so a later
            // response can't change another row.
            for (int i = dataList.size()-1; i >= 0; i--) {
                Goods goods = dataList.get(i);
                if (!Tools.isEmpty(mDelCartId) && mDelCartId.equals(goods.cart_id)) {
                    if (isChange) {
                        goods.goods_num = mCurrGoodsNum;
                    } else {
                        dataList.remove(i);
                    }

                    mCurrGoodsNum = 0;
                    mDelCartId = "";
                    isSub = false;
                    mCommAdpt.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void delGoodsSuccess(CommonResp response) {
        updateUi(response,false);
    }

    /**
     * Sets the flag true so changeSelcStatus flips it to false with the unselected icon, then
     * zeroes the bar.
     */
    private void doClearSuccess() {
        if (mCommAdpt != null) {
            List<Goods> dataList = mCommAdpt.getDataList();
            dataList.clear();
            isSelcAll = true;
            changeSelcStatus();
            mCommAdpt.notifyDataSetChanged();
            mBottomFuncLayout.leftDescToRight("共计:¥0","¥0");
        }
    }

    /**
     * Sums price times goods_num over selected rows only, to two decimals with a ¥ prefix: a
     * selected row at 12.5 with quantity 2 plus any unselected rows gives ¥25.00; an empty or
     * missing list gives ¥0.00.
     */
    public String calc() {
        float totalPrice = 0f;
        List<Goods> dataList = null;
        if (null!=mCommAdpt) {
            dataList = mCommAdpt.getDataList();
        }

        if (dataList == null || dataList.isEmpty()) {
            return "¥"+ String.format("%.2f", totalPrice);
        }

        for (Goods info : dataList) {
            float price = info.getPriceToFloat();
            if (info.isSelc) {
                totalPrice += price * info.goods_num;
            }
        }
        return "¥"+ String.format("%.2f", totalPrice);
    }

    /**
     * When every row is selected, select-all is switched on through isSelcAll() if it is off; an empty list counts
     * as all selected. Otherwise select-all is only switched off, leaving rows unchanged.
     */
    public void tryLianDong() {
        if (mCommAdpt != null) {
            List<Goods> dataList = mCommAdpt.getDataList();
            int selcCount = 0;
            for (Goods goods:dataList) {
                if (goods.isSelc) {
                    selcCount++;
                }
            }

            if (selcCount == dataList.size()) {
                if (!isSelcAll) {
                    isSelcAll();
                }
            } else if (isSelcAll) {
                changeSelcStatus();
            }

        }
    }

    /**
     * Flips isSelcAll and its icon first, then copies the new value to every row, so each call
     * toggles rather than sets.
     */
    private void doSelc() {
        if (mCommAdpt != null) {
            changeSelcStatus();
            List<Goods> dataList = mCommAdpt.getDataList();
            for (Goods goods:dataList) {
                goods.isSelc = isSelcAll;
            }
            mCommAdpt.notifyDataSetChanged();
        }
    }

    private void changeSelcStatus() {
        isSelcAll = !isSelcAll;
        mBottomFuncLayout.mImgsFunc2Iv.setImageResource(isSelcAll ? R.drawable.selc_ok_icon : R.drawable.selc_cancel_icon);
    }

    /**
     * Forces select-all off: the flag is set true so the flip leaves it false, without touching
     * rows.
     */
    public void cacelSelc() {
        isSelcAll = true;
        changeSelcStatus();
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        int optCode = events.cmd;
        switch (optCode) {
            // After a payment is cancelled or completed, select-all is turned off and the list
            // reloaded; isNeeCalc makes the next list response refresh the total.
            case Keys.KEY_CMD_CANCEL_PAY:
            case Keys.KEY_PAY_SUCCESS_FULLY: {
                cacelSelc();
                isNeeCalc = true;
                doOnRefresh();
                break;
            }case Keys.KEY_CMD_LOGIN_SUCCESS: {
                try {
                    // An exception here, such as when getActivity() returns null, is caught and
                    // printed.
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    public boolean isNeeCalc = false;

}
