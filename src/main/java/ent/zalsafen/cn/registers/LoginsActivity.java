/*
 * Login screen using a phone number and SMS code, with a link to registration. A code request
 * validates the phone and asks the presenter with purpose "login"; a login tap validates phone and
 * code and calls loginPhone. loginPhoneCallback resets the shared
 * BaseCommonRemoteLoader.AUTO_INCREMENT counter, saves the token, posts KEY_CMD_LOGIN_SUCCESS on
 * the default EventBus and finishes. A KEY_CMD_WX_LOGIN_SUCCESS event also closes the screen. The
 * registration and WeChat callbacks of the shared contract have empty bodies here.
 */
package ent.zalsafen.cn.registers;

import ent.oneweone.cn.registers.CheckParams;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.StatusBarCompat;
import com.common.http.common.BaseCommonRemoteLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.log.LogUtils;
import com.library.util.DeviceUtils;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.piano.Tools;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;
import ent.zalsafen.cn.registers.contract.ILoginContract;
import ent.zalsafen.cn.registers.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

@Presenter(LoginPresenter.class)
public class LoginsActivity extends BaseActivity<ILoginContract.IPresenter> implements ILoginContract.IView {
    private TextView tv_right;
    private TextView tv_login;
    private TextView tv_title;
    public ImageView iv_wechat_login;
    private TextView iv_wechat_title;
    private RegistersCommonLayout mPhonesFuncLayout;
    private RegistersCommonLayout mSmsCodeFuncLayout;


    @Override
    public void initView() {
        iv_wechat_title = findViewById(R.id.iv_wechat_title);
        tv_title = findViewById(R.id.tv_title);
        tv_login = findViewById(R.id.tv_login);
        tv_right = findViewById(R.id.tv_right);
        // Made visible because it is the entry to the registration screen, handled in
        // onClickDispatch.
        tv_right.setVisibility(View.VISIBLE);
        mPhonesFuncLayout = findViewById(R.id.rcl_input_phone);
        mSmsCodeFuncLayout = findViewById(R.id.rcl_verification_code);

        iv_wechat_login = findViewById(R.id.iv_wechat_login);
        // A tap on the code button focuses the code input before validating and requesting.
        mSmsCodeFuncLayout.mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmsCodeFuncLayout.mEditTv.requestFocus();
                getVerifyCodeLogical();
            }
        });
        // Watch ties the phone layout to the code button, and both layouts to the login view.
        Watch.of(mPhonesFuncLayout).beginWatch(mSmsCodeFuncLayout.mTvCode);
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout).beginWatch(tv_login);
    }

    @Override
    public void initListener() {
        tv_right.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        iv_wechat_login.setOnClickListener(this);
    }

    public void getVerifyCodeLogical() {
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone).build();
        // Both conditions must hold, so a failed phone check or a null presenter each skip the
        // request.
        if (!checkParams.phoneCheck()&& getPresenter() != null) {

            getPresenter().getVerifyCode(pnone, "login");
        }
    }

    @Override
    public void init() {

    }

    /**
     * Hides the keyboard on both inputs, builds CheckParams from phone and code, and calls
     * loginPhone only when both checks return false.
     */
    public void phoneLogin() {
        DeviceUtils.hideIMM(mContext, mPhonesFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mSmsCodeFuncLayout.mEditTv);
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone, code).build();
        if (!checkParams.phoneCheck() && !checkParams.verifyCodeCheck()) {
            getPresenter().loginPhone(pnone, code);
        }
    }
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_login;
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarColorRes(this, mRootView, R.color.white);
        setIsUseTheme(true);
        // tv_title is assigned in initView, so this must run after initView.
        tv_title.setText("登录");

    }

    @Override
    public void onClickDispatch(View view) {
        // The checks are separate ifs, but one view matches at most one branch because each
        // compares against a different field.
        if (view == tv_login) {
            phoneLogin();
        }
        if (view == tv_right) {
            // Opens registration and finishes this screen, so backing out of registration does not
            // come back here.
            ActivityUtils.launchActivity(mContext, RegisiterUserActivity.class);
            finish();
        }
        if (view == iv_wechat_login) {

        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        // The base handler runs first; this screen adds only closing itself after a WeChat login
        // success.
        super.doEvents(event);
        int cmd = event.cmd;
        if (cmd == Keys.KEY_CMD_WX_LOGIN_SUCCESS) {
            finish();
        }
    }

    /**
     * When true, a back press shows a notice that the account is logged in on another device, then
     * goes back as usual.
     */
    public boolean force = false;

    @Override
    public void onBackPressed() {
        if (force) {
            Tools.showToast("用户已在其他设备登录");
        }
        super.onBackPressed();
    }

    @Override
    public void getVerifyCodeCallback() {
        LogUtils.e("===验证码发送成功");
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void loginPhoneCallback(RegisterUserResp userResp) {
        LogUtils.e("===登录成功");
        // The counter is reset before the token is saved and the success event is posted, so it is
        // already 0 when subscribers hear KEY_CMD_LOGIN_SUCCESS.
        tryResetSingleLoginStatus();
        LocalSaveServ.saveToken(mContext, userResp.getToken());
        EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_CMD_LOGIN_SUCCESS));
        finish();
    }

    @Override
    public void registerUserCallback(RegisterUserResp userResp) {

    }

    @Override
    public void loginWeChatCallback(RegisterUserResp userResp) {

    }

    /**
     * 尝试重置单账号挤掉别人登录状态的标志
     */
    public void tryResetSingleLoginStatus() {
        // Only a positive counter is reset. If it holds 3, getAndSet(0) returns 3, which is
        // logged, and leaves 0. A null or non-positive counter is left alone.
        if (BaseCommonRemoteLoader.AUTO_INCREMENT != null && BaseCommonRemoteLoader.AUTO_INCREMENT.get() > 0) {
            int old = BaseCommonRemoteLoader.AUTO_INCREMENT.getAndSet(0);
            Logger.e(TAG, "当前网络放行状态,0即是完全放行=" + old);
        }
    }
}
