/*
 * Loads one page of MessageResp items through the shared model. It returns the list, or the error
 * code and message, to the view together with the page number passed in. The view is called
 * without a null check, so it is expected to still be attached when the reply arrives.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import ent.oneweone.cn.my.bean.resp.MessageResp;

import java.util.List;

public class MyMsgPresenter extends Abs<CommView<MessageResp, MyMsgPresenter>> {
    @Override
    public void request(BaseReq request, int page) {
        mCommModel.doHttpRequest(request, new HttpCallback<List<MessageResp>>() {
            @Override
            public void onSuccess(List<MessageResp> resp) {
                getView().optResp(resp, page);
            }

            @Override
            public void onError(int code, Throwable e) {
                getView().showError(code, e.getMessage(), page);
            }
        });
    }
}
