/*
 * Dispatches create-order screen requests by cmd. 0 parses a list of SchoolInfoResp, Keys.CMD_GEO
 * a list of SchoolInfo, and Keys.CMD_PRICE_LEVEL a list of PriceLevelResp. Any other cmd parses a
 * single CreateOrderResp. List results go to optRespEx and the CreateOrderResp goes to optResp,
 * each with the cmd echoed back so the view can tell replies apart; errors go to showError with
 * the same cmd.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommViewEx;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.library.common.Keys;

import java.util.List;

import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.PriceLevelResp;
import sellelix.cn.trial.bean.resp.SchoolInfo;
import sellelix.cn.trial.bean.resp.SchoolInfoResp;

public class CreateOrderPresenter extends Abs<CommViewEx<CreateOrderResp, CreateOrderPresenter>> {

    @Override
    public void request(BaseReq req, final int cmd) {
        // The literal 0 is tested before the Keys constants, so it takes precedence over any of
        // them with the same value.
        if (cmd == 0) {
            mCommModel.doHttpRequest(req, new HttpCallback<List<SchoolInfoResp>>() {


                @Override
                public void onError(int code, Throwable throwable) {
                    getView().showError(code, throwable.getMessage(), cmd);
                }

                @Override
                public void onSuccess(List<SchoolInfoResp> respList) {
                    getView().optRespEx(respList, cmd);

                }
            });
        } else if (cmd == Keys.CMD_GEO) {
            mCommModel.doHttpRequest(req, new HttpCallback<List<SchoolInfo>>() {

                @Override
                public void onError(int code, Throwable throwable) {
                    getView().showError(code, throwable.getMessage(), cmd);
                }

                @Override
                public void onSuccess(List<SchoolInfo> respList) {
                    getView().optRespEx(respList, cmd);
                }
            });
        } else if (cmd == Keys.CMD_PRICE_LEVEL) {
            mCommModel.doHttpRequest(req, new HttpCallback<List<PriceLevelResp>>() {

                @Override
                public void onError(int code, Throwable throwable) {
                    // Only this branch wraps showError in try/catch, so a null view or null
                    // throwable here is printed instead of thrown.
                    try {
                        getView().showError(code, throwable.getMessage(), cmd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(List<PriceLevelResp> priceLevelResps) {
                    getView().optRespEx(priceLevelResps, cmd);
                }
            });
        }
        else {
            // Fallback for every other cmd; its single result goes to optResp rather than
            // optRespEx.
            mCommModel.doHttpRequest(req, new HttpCallback<CreateOrderResp>() {
                @Override
                public void onError(int code, Throwable throwable) {
                    getView().showError(code, throwable.getMessage(), cmd);
                }

                @Override
                public void onSuccess(CreateOrderResp createOrderResp) {
                    getView().optResp(createOrderResp, cmd);
                }
            });
        }

    }

}
