/*
 * Lists the user's shipping addresses in a recycler view with an empty layout, loading them with
 * initData(false). A button opens AddAddressActivity, and a refresh event loads the list again
 * after changes. Tapping any address closes the screen. On error, the refresh and load-more states
 * are ended, a toast is shown and an empty list is added.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.ArrayList;

import sellelix.cn.trial.bean.resp.MyAddressResp;
import sellelix.cn.trial.shoppingcity.adapter.MyAddressAdapter;
import sellelix.cn.trial.shoppingcity.contract.MyAddressContract;
import sellelix.cn.trial.shoppingcity.presenter.MyAddressPresenter;

@Presenter(value = MyAddressPresenter.class)
public class MyAddressAcitivity extends BaseRecyclerViewActivity<MyAddressResp, MyAddressContract.IPresenter> implements MyAddressContract.IView<MyAddressResp> {

    TextView tv_address;

    /**
     * Overridden with an empty body, so the base class's init does not run for this screen.
     */
    @Override
    public void init() {

    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Built once and cached, so every later call returns the same adapter.
        if (mAdapter != null) {
            return mAdapter;
        }
        return mAdapter = new MyAddressAdapter(mContext);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // Sent after addresses change; it reloads the whole list.
        if (events.cmd == Keys.KEY_REFRESH_ADDRESS_LIST) {
            getData();
        }
    }

    @Override
    public void onClickDispatch(View view) {
        if (view.getId() == R.id.tv_address) {
            JumperHelper.launchActivity(mContext, AddAddressActivity.class);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {
        tv_address = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    public void initListener() {
        tv_address.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // The order matters: load-more is turned off and the empty layout is set before
        // setupAdapter, then data is requested, and the item listener is attached last.
        setupNavigationView(false).initBaseNavigation(this, "我的收货地址");
        // Addresses come as a single page, so load-more is disabled.
        getRecyclerView().setLoadingMoreEnabled(false);
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.layout_myaddress_empty);
        setupAdapter();
        getData();
        ((MyAddressAdapter) getAdapter()).setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(BaseBean data, int position) {
                // Any item tap just closes the screen; data and position are not used.
                finish();
            }

            @Override
            public void click(String msg, int position) {

            }
        });
    }

    private void getData() {
        // Both the first load and refresh events use this same initData(false) call.
        initData(false);
    }

    @Override
    public void showError(String msg) {
        // Both the refresh and load-more states are ended, because either could be running when
        // the error arrives.
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        ToastUtil.showShort(msg);
        // An empty list is added so that the list still receives data on failure.
        addData(new ArrayList<>());
        hideLoadingDialog();
    }
}
