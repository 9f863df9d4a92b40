/*
 * Fetches competition data and submits student sign-ups over HTTP for the contract's view. Each
 * method shows the view's loading dialog and starts an asynchronous request through the shared
 * HttpLoader. The callback then hides the dialog and forwards the result or error message.
 * getView() is checked each time because the view can be null when the callback arrives.
 */
package com.zalsafen.ydsteacher.ui.home.studentcompetition.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.req.HomePianoCompetitionReq;
import com.zalsafen.ydsteacher.bean.resp.HomePianoCompetitionResp;

import java.util.HashMap;
import java.util.Map;

public class HomePianoCompetitionPresenter extends AbsBasePresenter<IHomePianoCompetitionContract.IView>
        implements IHomePianoCompetitionContract.IPresenter {

    @Override
    public void loadData() {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HomePianoCompetitionReq req = new HomePianoCompetitionReq();
        // A freshly built request with no fields set is posted as a form, and the reply is parsed
        // into HomePianoCompetitionResp.
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<HomePianoCompetitionResp>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(HomePianoCompetitionResp bean) {
                if (getView() != null) {
                    // The result reaches the view before the loading dialog is hidden.
                    getView().loadDataCallback(bean);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 学生报名
     */
    @Override
    public void signUp(String name, String phone) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Form keys sent to the server: "type" is fixed at "1", and the name and phone come from
        // the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("realname", name);
        map.put("phone", phone);
        // Posts to the relative path "sign-up/sign-up". Only success or failure matters here, so
        // the reply is read as a plain BaseBean.
        HttpLoader.getInstance().post("sign-up/sign-up", map, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // The error toast goes through ToastUtil rather than the view, so it still shows
                // when the view is gone.
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The success toast is shown only while a view is attached.
                    getView().showToast(ResHelper.getInstance().getString(R.string.home_stage_competiton_sign_up_success), true);
                }
            }
        });
    }

}
