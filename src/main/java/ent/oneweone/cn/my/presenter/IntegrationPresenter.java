/*
 * Loads one page of IntegrationResp records and hands the list or the error back to the view with
 * the page number unchanged. The request is posted as a form straight through HttpLoader, rather
 * than through the shared model the sibling presenters use.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.oneweone.cn.my.bean.resp.IntegrationResp;

import java.util.List;

public class IntegrationPresenter extends Abs<CommView<IntegrationResp, IntegrationPresenter>> {

    @Override
    public void request(BaseReq request, int page) {
        HttpLoader.getInstance().postWithForm(request, new HttpCallback<List<IntegrationResp>>() {
            @Override
            public void onSuccess(List<IntegrationResp> resp) {
                // Results are dropped when the view has detached before the reply.
                if (getView() != null) getView().optResp(resp, page);
            }

            @Override
            public void onError(int errCode, Throwable e) {
                // Passes the error code through along with the message, unlike the toast-only
                // presenters. e is read without a null test.
                if (getView() != null) getView().showError(errCode, e.getMessage(), page);
            }
        });

    }
}
