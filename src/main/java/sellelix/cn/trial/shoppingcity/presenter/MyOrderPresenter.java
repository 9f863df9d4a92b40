/*
 * Fetches one page of the order list and passes the results or the error to the view with the
 * caller's page value; req must already select that page, since page is only echoed back.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import ent.oneweone.cn.my.bean.resp.OrderListResp;

import java.util.List;

public class MyOrderPresenter extends Abs<CommView<OrderListResp, MyOrderPresenter>> {

  @Override
  public void request(BaseReq req, final int page) {
    mCommModel.doHttpRequest(req, new HttpCallback<List<OrderListResp>>() {

      @Override
      public void onError(int code, Throwable throwable) {
        getView().showError(code, throwable.getMessage(), page);
      }


      @Override
      public void onSuccess(List<OrderListResp> orderListResps) {
        getView().optResp(orderListResps, page);
      }
    });

  }
}
