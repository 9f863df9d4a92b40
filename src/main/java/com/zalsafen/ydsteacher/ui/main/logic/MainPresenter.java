/*
 * Posts a form request through the shared HTTP loader and forwards the outcome to the attached
 * view. A response object goes to monitorDataSuccess, and an error's message is shown as a toast.
 */
package com.zalsafen.ydsteacher.ui.main.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.res.ClickUtil;
import com.zalsafen.ydsteacher.bean.resp.MontiroPublicResp;

public class MainPresenter extends AbsBasePresenter<MainContract.IMainView> implements MainContract.IMainPresenter {


    /**
     * 获取
     *
     * @param req
     */
    @Override
    public void getMonitorPlayingData(BaseReq req) {
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<MontiroPublicResp>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                // Both callbacks clear the shared click guard first, so the next click is accepted
                // even when the view has already detached.
                ClickUtil.isAlreadyClicked = false;
                // The view may be gone by the time the reply arrives, and a null error has no
                // message to show, so either case returns silently.
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(MontiroPublicResp resp) {
                ClickUtil.isAlreadyClicked = false;
                if (getView() == null) {
                    return;
                }
                getView().monitorDataSuccess(resp);
            }
        });
    }
}
