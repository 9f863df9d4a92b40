/*
 * Loads one page of goods with the given request and hands the list, or the error, to the view
 * along with the page number the caller supplied; page is only echoed back, not added to req.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import java.util.List;

import sellelix.cn.trial.bean.resp.Goods;

public class GoodsListPresenter extends Abs<CommView<Goods,GoodsListPresenter>> {
    @Override
    public void request(BaseReq req, final int page) {
        mCommModel.doHttpRequest(req, new HttpCallback<List<Goods>>() {

            @Override
            public void onError(int code, Throwable throwable) {
                getView().showError(code,throwable.getMessage(),page);
            }

            @Override
            public void onSuccess(List<Goods> goodsResps) {
                getView().optResp(goodsResps,page);
            }
        });
    }
}
