/*
 * Shows orders in four tabs, each a MyOrderFragment built for its position. A refund event
 * refreshes at once. A delete event carries the order, whose id is sent in a DelOrderReq, and the
 * reply reaches optResp, which then refreshes. Refreshing posts CMD_DEL_ORDER_SUCCESS with the
 * index of the current tab.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.support.v4.app.Fragment;

import cn.zalsafen.common.widget.CommonViewPagerAdapterIs;

import com.base.ui.activity.BaseViewpagersAct;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.vise.log.Logger;

import ent.oneweone.cn.my.bean.resp.OrderListResp;

import sellelix.cn.trial.bean.req.DelOrderReq;
import sellelix.cn.trial.shoppingcity.fragment.MyOrderFragment;
import sellelix.cn.trial.shoppingcity.presenter.DelOrderPresenter;

import org.greenrobot.eventbus.EventBus;

@Presenter(DelOrderPresenter.class)
public class MyOrderAct extends BaseViewpagersAct<OrderListResp, DelOrderPresenter> {

    @Override
    public void initViews() {
        title("我的订单");
        // The number of titles also sets how many pages the adapter creates.
        mDataList.add("全部");
        mDataList.add("待支付");
        mDataList.add("待发货");
        mDataList.add("已发货");

        mCommonViewPagerAdapter = new CommonViewPagerAdapterIs(getSupportFragmentManager(), mDataList.size()) {
            @Override
            public Fragment create(int position) {
                // The tab position is passed to each fragment.
                return MyOrderFragment.newInstance(new MyOrderFragment(), position);
            }
        };
        mCommonViewpager.setCanScrollble(true);
        mCommonViewpager.setAdapter(mCommonViewPagerAdapter);
        setCurrentItem(0);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.CMD_REFUND_ORDER_REF_PAGE:
                Logger.e(TAG, "退款成功,刷新界面赛");
                // A refund needs no request here; the page is refreshed directly.
                refreshPage();

                break;
            case Keys.CMD_DEL_ORDER_REF_PAGE:
                Logger.e(TAG, "删除订单,刷新界面赛");
                // events.data must be an OrderListResp; it is kept in bean for its order_id.
                bean = (OrderListResp) events.data;
                if (getPresenter() != null) {
                    Logger.e(TAG, "删除订单,刷新界面命中");
                    getPresenter().request(new DelOrderReq(bean.order_id));
                }

                break;
            default:
                break;
        }
    }

    OrderListResp bean;

    private void refreshPage() {
        int currentItem = mCommonViewpager.getCurrentItem();

        // Posts the visible tab index as data, e.g. 2 when the third tab is showing.
        EventBus.getDefault().post(new EventBusUtils.Events<Integer>(currentItem, Keys.CMD_DEL_ORDER_SUCCESS));
    }

    @Override
    public void optResp(OrderListResp response, int tag) {

        // Any reply triggers a refresh; tag is not checked.
        refreshPage();
    }

    @Override
    public void initData() {

    }
}
