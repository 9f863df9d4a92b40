/*
 * Loads data for the payment result screen. Action 0 fetches an OrderInfoResp for the view's
 * optResp, and any other action fetches a list of Goods for optRespEx. Both paths report failures
 * through showError tagged with the action, so the view can match each reply to its request.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommViewEx;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import java.util.List;

import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.bean.resp.OrderInfoResp;

public class PayResultActivityPresenter extends Abs<CommViewEx<OrderInfoResp,PayResultActivityPresenter>> {




    @Override
    public void request(BaseReq req, final int action) {
        if(0==action){
            mCommModel.doHttpRequest(req, new HttpCallback<OrderInfoResp>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(),action);
                }

                @Override
                public void onSuccess(OrderInfoResp data) {
                    getView().optResp(data,action);
                }
            });
        }else{
            // Every nonzero action lands here and expects a list of Goods rather than a single
            // object.
            mCommModel.doHttpRequest(req, new HttpCallback<List<Goods>>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(),action);
                }

                @Override
                public void onSuccess(List<Goods> data) {
                    getView().optRespEx(data,action);
                }
            });
        }

    }

}
