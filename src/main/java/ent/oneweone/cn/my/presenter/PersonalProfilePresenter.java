/*
 * Requests the user profile through the shared model and passes the single UserInfosResp, or the
 * error code and message, back to the view. The int argument is a command value, not a page. It is
 * echoed unchanged, which lets one view tell apart several requests made through this presenter.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

public class PersonalProfilePresenter extends Abs<CommView<UserInfosResp, PersonalProfilePresenter>> {
    @Override
    public void request(BaseReq request, final int cmd) {
        mCommModel.doHttpRequest(request, new HttpCallback<UserInfosResp>() {
            @Override
            public void onSuccess(UserInfosResp resp) {
                getView().optResp(resp, cmd);
            }

            @Override
            public void onError(int code, Throwable e) {
                getView().showError(code, e.getMessage(), cmd);
            }
        });
    }
}
