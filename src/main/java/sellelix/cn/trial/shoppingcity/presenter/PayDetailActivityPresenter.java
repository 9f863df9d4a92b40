/*
 * Sends payment-detail requests through the shared model, choosing the callback's response type by
 * action code. Actions 3 and 2 expect a CreateOrderResp, and action 0 expects a PayResp; these
 * three hand the result to the view's optRespEx. Any other code expects an OrderInfoResp, which
 * goes to optResp. Every error path reaches showError with the same action, so the view can tell
 * which request failed.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommViewEx;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.library.log.LogUtils;
import com.library.util.piano.ToastUtil;

import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.OrderInfoResp;
import sellelix.cn.trial.bean.resp.PayResp;

public class PayDetailActivityPresenter extends Abs<CommViewEx<OrderInfoResp, PayDetailActivityPresenter>> {


    /**
     * action is final so the anonymous callbacks can capture it and return it to the view.
     */
    @Override
    public void request(BaseReq req, final int action) {
        if (3 == action) {
            mCommModel.doHttpRequest(req, new HttpCallback<CreateOrderResp>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    LogUtils.e("购买生成订单错误");
                    //40007 :老师不能购买
                    if(errCode==40007){
                        ToastUtil.showShort("老师请勿购买");
                    }else{
                        ToastUtil.showShort("购买生成订单错误");
                    }
                    // The toast above does not replace the error report; the view still gets
                    // showError with the code and message.
                    getView().showError(errCode, e.getMessage(), action);
                }

                @Override
                public void onSuccess(CreateOrderResp data) {
                    LogUtils.e("===生成一条订单---");
                    getView().optRespEx(data, action);
                }
            });
        } else if (2 == action) {
            // Parses the same response type as action 3 but skips the logging and toasts.
            mCommModel.doHttpRequest(req, new HttpCallback<CreateOrderResp>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(), action);
                }

                @Override
                public void onSuccess(CreateOrderResp data) {
                    getView().optRespEx(data, action);
                }
            });
        }else if (0 == action) {
            mCommModel.doHttpRequest(req, new HttpCallback<PayResp>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(), action);
                }

                @Override
                public void onSuccess(PayResp data) {
                    getView().optRespEx(data, action);
                }
            });
        } else {
            // Catches every code other than 0, 2 and 3, including 1 and negative values.
            mCommModel.doHttpRequest(req, new HttpCallback< OrderInfoResp>() {
                @Override
                public void onError(int errCode, Throwable e) {
                    getView().showError(errCode, e.getMessage(), action);
                }

                @Override
                public void onSuccess(OrderInfoResp data) {
                    getView().optResp(data, action);
                }
            });
        }
    }

}
