/*
 * Base activity for register and login screens. It adds two helpers that each reset the shared
 * static counter BaseCommonRemoteLoader.AUTO_INCREMENT to zero when it is positive, logging the
 * value it held.
 */
package ent.oneweone.cn.registers;

import com.base.ui.activity.BaseActivityWrap;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.common.http.bean.BaseBean;
import com.common.http.common.BaseCommonRemoteLoader;
import com.vise.log.Logger;

/**
 * 注册登录相关功能
 */
public abstract class CommonRegisterXFuncAct<Resp extends BaseBean, P extends IBaseMvpPresenter> extends BaseActivityWrap<Resp, P> {
    public final int PWD_ERROR = 14001;

    public void check() {
        // Example: a counter at 3 becomes 0 and 3 is logged, while at 0 or below nothing changes.
        // getAndSet reports the value at the moment of reset, which may differ from the one just
        // tested.
        if (BaseCommonRemoteLoader.AUTO_INCREMENT != null && BaseCommonRemoteLoader.AUTO_INCREMENT.get() > 0) {
            int andSet = BaseCommonRemoteLoader.AUTO_INCREMENT.getAndSet(0);
            Logger.e(TAG, "当前网络放行状态,0即是完全放行=" + andSet);
        }
    }

    /**
     * Performs the same steps as check, so either call has the same effect.
     */
    public void tryResetSingleLoginStatus() {
        if (BaseCommonRemoteLoader.AUTO_INCREMENT != null && BaseCommonRemoteLoader.AUTO_INCREMENT.get() > 0) {
            int andSet = BaseCommonRemoteLoader.AUTO_INCREMENT.getAndSet(0);

            Logger.e(TAG, "当前网络放行状态,0即是完全放行=" + andSet);
        }
    }

}
