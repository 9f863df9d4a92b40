/*
 * Fetches the shopping home page data and passes the ShoppingCityResp, or the error, to the view.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import sellelix.cn.trial.bean.resp.ShoppingCityResp;

public class ShoppingCityHomePagePresenter extends Abs<CommView<ShoppingCityResp,ShoppingCityHomePagePresenter>> {




    /**
     * page is only passed back to the view with the result; the request itself is sent unchanged.
     */
    @Override
    public void request(BaseReq req, final int page) {
        mCommModel.doHttpRequest(req, new HttpCallback<ShoppingCityResp>() {
            @Override
            public void onError(int errCode, Throwable e) {
                getView().showError(errCode, e.getMessage(),page);
            }

            @Override
            public void onSuccess(ShoppingCityResp data) {
                getView().optResp(data,page);
            }
        });
    }

}
