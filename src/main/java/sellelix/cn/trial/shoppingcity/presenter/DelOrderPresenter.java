/*
 * Sends an order-delete request and reports back through the order-list view contract, forwarding
 * any error to showError with the page value as passed.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import ent.oneweone.cn.my.bean.resp.OrderListResp;

public class DelOrderPresenter extends Abs<CommView<OrderListResp,DelOrderPresenter>> {

    @Override
    public void request(BaseReq req, final int page) {
        mCommModel.doHttpRequest(req, new HttpCallback<String>() {

            @Override
            public void onError(int code, Throwable throwable) {
                getView().showError(code, throwable.getMessage(), page);
            }

            @Override
            public void onSuccess(String s) {
                // the view only needs a non-null result to know the delete went through
                getView().optResp(new OrderListResp(), page);
            }
        });
    }
}
