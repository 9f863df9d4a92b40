/*
 * Loads the address list and hands the result or the failure to DataListPresenter's
 * loadListsuccess or loadListError, along with the isLoadMore flag the caller gave.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import java.util.List;

import sellelix.cn.trial.bean.req.MyAddressReq;
import sellelix.cn.trial.bean.resp.MyAddressResp;
import sellelix.cn.trial.shoppingcity.contract.MyAddressContract;

public class MyAddressPresenter extends DataListPresenter<MyAddressContract.IView<BaseBean>> implements MyAddressContract.IPresenter{
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void loadData(boolean isLoadMore) {
        // A fresh MyAddressReq is sent with no fields set, so a load-more call sends the same
        // request as a first load; only the isLoadMore flag passed on differs.
        MyAddressReq req = new MyAddressReq();
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<List<MyAddressResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSuccess(List<MyAddressResp> addressResps) {
                loadListsuccess(isLoadMore, addressResps);
            }
        });
    }

    @Override
    public void getAddressData(boolean isLoadMore) {

    }

}
