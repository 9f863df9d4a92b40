/*
 * Password-reset screen: the user enters a phone number, asks for an SMS code with the purpose
 * "forget", then submits phone, code and a new password. Taps on the code button and on the submit
 * view go through getVerifyCodeLogical and okLogical. These validate with CheckParams and call the
 * presenter only when the checks pass. The presenter answers through getVerifyCodeCallback, which
 * calls start(true) on the code layout, and savePasswordCallback, which shows a toast and closes
 * the screen. initListener needs mLoginFuncTv, which initView assigns.
 */
package ent.zalsafen.cn.registers;

import ent.oneweone.cn.registers.CheckParams;
import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.StatusBarCompat;
import com.library.log.LogUtils;
import com.library.util.DeviceUtils;
import com.library.util.piano.ToastUtil;

import ent.zalsafen.cn.registers.bean.resp.RegisterUserResp;
import ent.zalsafen.cn.registers.contract.IForgetPasswordContract;
import ent.zalsafen.cn.registers.presenter.ForgetPasswordPresenter;

@Presenter(ForgetPasswordPresenter.class)
public class ForgetPwdActivity extends BaseActivity<IForgetPasswordContract.IPresenter> implements IForgetPasswordContract.IView {
    public TextView mDescFuncTv;
    public TextView mLoginFuncTv;
    public RegistersCommonLayout mPhonesFuncLayout;
    public RegistersCommonLayout mSmsCodeFuncLayout;
    public RegistersCommonLayout mPwdFuncLayout;


    /**
     * Paints the status bar white behind mRootView and turns theme use on.
     */
    public void setViewsValue() {
        StatusBarCompat.setStatusBarColorRes(this, mRootView, R.color.white);
        setIsUseTheme(true);
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_forget_pwd;
    }

    public void init() {

    }

    @Override
    public void initView() {
        mDescFuncTv = findViewById(R.id.registers_desc_func_tv);
        mLoginFuncTv = findViewById(R.id.login_func_tv);
        mPhonesFuncLayout = findViewById(R.id.rcl_input_phone);
        mSmsCodeFuncLayout = findViewById(R.id.rcl_verification_code);
        mPwdFuncLayout = findViewById(R.id.rcl_password);
        // A tap on the code button first moves focus to the code input, then validates the phone
        // and requests a code.
        mSmsCodeFuncLayout.mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmsCodeFuncLayout.mEditTv.requestFocus();
                getVerifyCodeLogical();
            }
        });
        // Watch ties the phone layout to the code button, and all three layouts to the submit
        // view; what it checks is defined in Watch.
        Watch.of(mPhonesFuncLayout).beginWatch(mSmsCodeFuncLayout.mTvCode);
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout).beginWatch(mLoginFuncTv);
    }

    @Override
    public void initListener() {
        mLoginFuncTv.setOnClickListener(this);

    }

    @Override
    public void onClickDispatch(View view) {
        // An identity comparison, so only the exact submit view triggers the reset.
        if (view == mLoginFuncTv) {
            okLogical();
        }
    }

    /**
     * Hides the keyboard for all three inputs and reads their trimmed text. savePassword is sent
     * only when phoneCheck, verifyCodeCheck and pwdCheck each return false; if any returns true,
     * nothing more happens here.
     */
    public void okLogical() {
        DeviceUtils.hideIMM(mContext, mPhonesFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mSmsCodeFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mPwdFuncLayout.mEditTv);
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        String pwd = mPwdFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone)
                .password(pwd)
                .code(code)
                .build();
        if (!checkParams.phoneCheck() && !checkParams.verifyCodeCheck()
                && !checkParams.pwdCheck()) {
            if (getPresenter() != null) {
                getPresenter().savePassword(pnone, code, pwd);
            }
        }
    }

    /**
     * Checks only the phone; if phoneCheck returns false, it asks for a code with purpose
     * "forget", where login and registration pass "login" and "register".
     */
    public void getVerifyCodeLogical() {
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone).build();
        if (!checkParams.phoneCheck()) {
            if (getPresenter() != null) {
                getPresenter().getVerifyCode(pnone, "forget");
            }
        }
    }

    @Override
    public void getVerifyCodeCallback() {
        LogUtils.e("===验证码发送成功");
        // start(true) is called only after the presenter reports that the code was sent.
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void savePasswordCallback(RegisterUserResp userResp) {
        ToastUtil.show("修改成功");
        finish();
    }
}
