/*
 * Sends the sign-up form and reports the result to the view. updateInfo shows a loading dialog,
 * posts type, real name, phone and school id to sign-up/sign-up, then hides the dialog whatever
 * the outcome. On success it calls updateInfoCallback; on error it shows the error message as a
 * toast. Each view call is guarded by a null check, because the view may be gone when the response
 * arrives.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EntryFillinInfoPresenter extends AbsBasePresenter<IEntryFillinInfoContract.IView>
        implements IEntryFillinInfoContract.IPresenter {

    @Override
    public void updateInfo(String id, String name, String phoneNo, String schoolId) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", "4");
        params.put("realname", name);
        params.put("phone", phoneNo);
        params.put("school_id", schoolId);
        HttpLoader.getInstance().post("sign-up/sign-up", params, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean beans) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().updateInfoCallback();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // The toast is shown even when getView() is null, so the user still sees the
                // failure.
                ToastUtil.showShort(e.getMessage());
            }
        });
    }
}
