/*
 * Runs a prebuilt request through the inherited mCommModel and hands the result to a CommView. The
 * cmd number picks the response shape and is passed back on success and on error, so the view can
 * tell replies apart.
 */
package ent.zalsafen.cn.registers.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.List;

public class RegisterPresenter extends Abs<CommView<UserInfosResp, RegisterPresenter>> {
    @Override
    public void request(BaseReq req, final int cmd) {
        // cmd 0 expects a list response, any other cmd a single user
        if (cmd == 0) {
            this.mCommModel.doHttpRequest(req, new HttpCallback<List<UserInfosResp>>() {
                @Override
                public void onError(int code, Throwable e) {
                    // getView() and e are used without null checks, so both must be present when
                    // an error arrives.
                    RegisterPresenter.this.getView().showError(code, e.getMessage(), cmd);
                }

                @Override
                public void onSuccess(List<UserInfosResp> data) {
                    ((CommView) RegisterPresenter.this.getView()).optResp(data, cmd);
                }
            });
        } else {
            this.mCommModel.doHttpRequest(req, new HttpCallback<UserInfosResp>() {
                @Override
                public void onError(int code, Throwable e) {
                    RegisterPresenter.this.getView().showError(code, e.getMessage(), cmd);
                }

                @Override
                public void onSuccess(UserInfosResp data) {
                    // For example, cmd 2 lands here, and the view receives one parsed
                    // UserInfosResp with that same cmd.
                    RegisterPresenter.this.getView().optResp(data, cmd);
                }
            });
        }
    }

}
