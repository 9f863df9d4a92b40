/*
 * Shows one tab of a paged order list, with the tab chosen by position. initData maps that
 * position to a request type, and a delete-order event triggers a refresh of the affected tabs.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.vise.log.Logger;

import ent.oneweone.cn.my.bean.resp.OrderListResp;

import sellelix.cn.adapt.OrderAdapt;
import sellelix.cn.trial.bean.req.OrderListReq;
import sellelix.cn.trial.shoppingcity.presenter.MyOrderPresenter;

@Presenter(MyOrderPresenter.class)
public class MyOrderFragment extends BaseXTaskWrap<OrderListResp, MyOrderPresenter> {

    @Override
    public void initViewII() {
        showDefSpace();
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        // Unlike the other list fragments here, this builds a new OrderAdapt on every call and
        // passes it the tab position.
        return mCommAdpt = new OrderAdapt(mContext, position);
    }

    @Override
    public void initData() {
        if (getPresenter() != null) {
            OrderListReq req = new OrderListReq();
            // Tab 0 asks for type -1 and tabs 1 to 3 ask for types 0 to 2. Any other position
            // leaves type at whatever OrderListReq sets by default.
            switch (position) {
                case 0:
                    req.type = -1;
                    break;
                case 1:
                    req.type = 0;
                    break;
                case 2:
                    req.type = 1;
                    break;
                case 3:
                    req.type = 2;
                    break;
                default:
                    break;
            }
            req.page = mCurrentPage;
            getPresenter().request(req, mCurrentPage, true);
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // Tab 0 refreshes on every delete. Other tabs refresh only when the event data equals
        // their position, so deleting with data 2 refreshes tabs 0 and 2. A null or non-Integer
        // data value makes the cast throw, which the catch swallows after tab 0 has already
        // refreshed.
        if(events.cmd == Keys.CMD_DEL_ORDER_SUCCESS){
            try {
                if(position == 0){
                    doOnRefresh();
                }

                if((int)events.data == position && position != 0){
                    Logger.e(TAG, "------------------删除订单,刷新界面赛------------------");
                    doOnRefresh();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
