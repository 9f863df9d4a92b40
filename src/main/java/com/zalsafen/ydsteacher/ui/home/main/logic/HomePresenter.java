/*
 * Fetches home screen data by posting form requests through the shared HttpLoader and passes
 * results to the attached IHomeView. Each callback checks getView() before using it, so a response
 * that arrives after the view has detached is dropped. Errors surface as a toast carrying the
 * throwable's message.
 */
package com.zalsafen.ydsteacher.ui.home.main.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.req.HomeBottomInfoReq;
import com.zalsafen.ydsteacher.bean.req.HomeTopInfoReq;
import com.zalsafen.ydsteacher.bean.resp.HomeBottomInfoResp;
import com.zalsafen.ydsteacher.bean.resp.HomeTopInfoResp;

public class HomePresenter extends AbsBasePresenter<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter {


    @Override
    public void loadTopData() {
        final HomeTopInfoReq req = new HomeTopInfoReq();
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<HomeTopInfoResp>() {
            @Override
            public void onSuccess(HomeTopInfoResp resp) {
                if (getView() != null) {
                    getView().loadTopDataCallback(resp);
                }
            }

            @Override
            public void onError(int errCode, Throwable e) {
                // A null throwable has no message to show, so it is ignored just like the
                // detached-view case. errCode is not used.
                if (getView() == null || e == null) return;
                getView().showToast(e.getMessage(), true);
            }
        });
    }

    /**
     * Not declared in IHomeContract.IHomePresenter, so it can only be called through the concrete
     * HomePresenter type.
     */
    public void loadBottomData() {
        final HomeBottomInfoReq req = new HomeBottomInfoReq();
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<HomeBottomInfoResp>() {
            @Override
            public void onSuccess(HomeBottomInfoResp resp) {
                if (resp == null) return;
                IHomeContract.IHomeView view = getView();
                if (view == null) return;
            }

            @Override
            public void onError(int errCode, Throwable e) {
                if (getView() == null || e == null) return;
                getView().showToast(e.getMessage(), true);
            }
        });
    }
}
