/*
 * Sends shopping cart requests. A page of 1 or more loads a Goods list for the view. A page of 0
 * or below sends a request whose String response is ignored, and the view receives a new empty
 * Goods instead.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import java.util.List;

import sellelix.cn.trial.bean.resp.Goods;

public class ShoppingCarPresenter extends Abs<CommView<Goods,ShoppingCarPresenter>> {




    @Override
    public void request(BaseReq req, final int page) {
        if(page>=1){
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
        }else{

            mCommModel.doHttpRequest(req, new HttpCallback<String>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(),page);
                }

                // An overload, not a HttpCallback method; it is reached only from
                // onSuccess(String) below.
                public void onSuccess(Goods data) {
                    getView().optResp(data,page);
                }
                @Override
                public void onSuccess(String s) {
                    onSuccess(new Goods());
                }
            });
        }



    }

}
