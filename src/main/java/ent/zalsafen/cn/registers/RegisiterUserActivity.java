/*
 * Registration screen that uses the same LoginPresenter and login contract as the login screen,
 * asking only for phone and SMS code. The code request passes the purpose "register". The submit
 * tap calls registerUser once the phone and code checks both return false. registerUserCallback
 * treats registration like a login: it resets the shared AUTO_INCREMENT counter, stores the token,
 * posts KEY_CMD_LOGIN_SUCCESS and finishes. loginPhoneCallback and loginWeChatCallback do nothing
 * here.
 */
package ent.zalsafen.cn.registers;

import ent.oneweone.cn.registers.CheckParams;
import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.MyStatusBarUtil;
import com.base.util.StatusBarCompat;
import com.common.http.common.BaseCommonRemoteLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.log.LogUtils;
import com.library.util.DeviceUtils;
import com.library.util.EventBusUtils;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;
import ent.zalsafen.cn.registers.contract.ILoginContract;
import ent.zalsafen.cn.registers.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

@Presenter(LoginPresenter.class)
public class RegisiterUserActivity extends BaseActivity<ILoginContract.IPresenter> implements ILoginContract.IView {
    private TextView tv_login;
    private TextView tv_title;
    private RegistersCommonLayout mPhonesFuncLayout;
    private RegistersCommonLayout mSmsCodeFuncLayout;


    /**
     * Unlike the login screen, this sets light status bar mode and turns theme use off; tv_title
     * comes from initView, so that must run first.
     */
    public void setViewsValue() {
        StatusBarCompat.setStatusBarColorRes(this, mRootView, R.color.white);
        MyStatusBarUtil.setStatusBarLightMode(this, true);
        setIsUseTheme(false);
        tv_title.setText("注册");

    }


    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_login = findViewById(R.id.tv_login);
        mPhonesFuncLayout = findViewById(R.id.rcl_input_phone);
        mSmsCodeFuncLayout = findViewById(R.id.rcl_verification_code);
        // Focus moves to the code input before the phone is validated and a code requested.
        mSmsCodeFuncLayout.mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmsCodeFuncLayout.mEditTv.requestFocus();
                getVerifyCodeLogical();
            }
        });
        // Watch ties the phone layout to the code button, and both layouts to the submit view.
        Watch.of(mPhonesFuncLayout).beginWatch(mSmsCodeFuncLayout.mTvCode);
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout).beginWatch(tv_login);
    }

    @Override
    public void initListener() {
        tv_login.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    public void getVerifyCodeLogical() {
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone).build();
        // A failed phone check or a null presenter each skip the request.
        if (!checkParams.phoneCheck()&& getPresenter() != null) {

            getPresenter().getVerifyCode(pnone, "register");
        }
    }

    /**
     * Despite its name, this sends registerUser, after hiding both keyboards and getting false
     * from both phone and code checks.
     */
    public void phoneLogin() {
        DeviceUtils.hideIMM(mContext, mPhonesFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mSmsCodeFuncLayout.mEditTv);
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone, code).build();
        if (!checkParams.phoneCheck() && !checkParams.verifyCodeCheck()) {
            getPresenter().registerUser(pnone, code);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_register_user;
    }

    @Override
    public void onClickDispatch(View view) {
        if (view == tv_login) {
            phoneLogin();
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        // Delegates to the base handler; this screen acts on no command of its own.
        super.doEvents(event);
        int cmd = event.cmd;
    }

    @Override
    public void getVerifyCodeCallback() {
        LogUtils.e("===验证码发送成功");
        // start(true) runs only once the presenter reports that the code was sent.
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void loginPhoneCallback(RegisterUserResp userResp) {

    }

    @Override
    public void registerUserCallback(RegisterUserResp userResp) {
        LogUtils.e("===注册成功");
        // The counter is reset before the token is stored and the success event is posted, as on
        // the login screen.
        tryResetSingleLoginStatus();
        LocalSaveServ.saveToken(mContext, userResp.getToken());
        EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_CMD_LOGIN_SUCCESS));
        finish();
    }

    @Override
    public void loginWeChatCallback(RegisterUserResp userResp) {

    }
    /**
     * 尝试重置单账号挤掉别人登录状态的标志
     */
    public void tryResetSingleLoginStatus() {
        // Resets only a positive counter: with 2, getAndSet(0) returns 2 for the log and leaves 0.
        // A null or non-positive counter is untouched.
        if (BaseCommonRemoteLoader.AUTO_INCREMENT != null && BaseCommonRemoteLoader.AUTO_INCREMENT.get() > 0) {
            int old = BaseCommonRemoteLoader.AUTO_INCREMENT.getAndSet(0);
            Logger.e(TAG, "当前网络放行状态,0即是完全放行=" + old);
        }
    }
}
