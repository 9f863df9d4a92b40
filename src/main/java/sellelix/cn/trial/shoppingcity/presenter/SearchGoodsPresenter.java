/*
 * Runs a goods search through the shared model and hands the resulting Goods list, or the error,
 * to the view.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import java.util.List;

import sellelix.cn.trial.bean.resp.Goods;

public class SearchGoodsPresenter extends Abs<CommView<Goods,SearchGoodsPresenter>> {




    /**
     * page does not change the request; it is only passed back with the result or error.
     */
    @Override
    public void request(BaseReq req, final int page) {
        mCommModel.doHttpRequest(req, new HttpCallback<List<Goods>>() {
            @Override
            public void onError(int errCode, Throwable e) {
                getView().showError(errCode, e.getMessage(),page);
            }

            @Override
            public void onSuccess(List<Goods> data) {
                getView().optResp(data,page);
            }
        });
    }

}
