/*
 * Phone-and-password login screen with a policy-agreement toggle, links to the policy page and to
 * password recovery, and a verification-code request helper. Clicks all go through
 * onClickDispatch. A login needs a valid phone, a valid password and the agreement box ticked
 * before the presenter's loginPhone is called. The presenter answers through loginPhoneCallback,
 * which saves the token and opens the main screen, or shows a failure toast.
 */
package com.zalsafen.ydsteacher.ui.login;

import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.StatusBarCompat;
import com.library.common.LocalSaveServ;
import com.library.util.DeviceUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.LoginBean;
import com.zalsafen.ydsteacher.ui.login.logic.ILoginContract;
import com.zalsafen.ydsteacher.ui.login.logic.LoginPresenter;
import com.zalsafen.ydsteacher.ui.main.MainActivity;

import ent.oneweone.cn.my.html.HtmlAct;
import ent.oneweone.cn.registers.CheckParams;
import ent.zalsafen.cn.registers.ForgetPwdActivity;

@Presenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<ILoginContract.IPresenter> implements ILoginContract.IView {

    private TextView tv_title,tv_login;
    private TextView tv_sel_img;
    public TextView mForgetPwdFuncTv;
    private RegistersCommonLayout mPhonesFuncLayout;
    private RegistersCommonLayout mPwdFuncLayout;
    /**
     * Starts false, so the user must tap the toggle once before logging in.
     */
    private boolean isAgreePolicy;

    private TextView service_terms_tv, tv_privacy_policy, tv_right;

    @Override
    public void init() {}

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_login = findViewById(R.id.tv_login);
        tv_sel_img = findViewById(R.id.tv_sel_img);
        mForgetPwdFuncTv = findViewById(R.id.forget_pwd_func_tv);
        mPhonesFuncLayout = findViewById(R.id.rcl_input_phone);
        mPwdFuncLayout = findViewById(R.id.rcl_password);
        service_terms_tv = findViewById(R.id.service_terms_tv);
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        // Links the phone and password inputs to the login button through Watch, so the button
        // reacts to what is typed in both fields.
        Watch.of(mPhonesFuncLayout, mPwdFuncLayout).beginWatch(tv_login);

    }

    /**
     * phoneCheck returns true on an error, so a code is requested with the "login" purpose only
     * for a valid phone and while a presenter is attached.
     */
    public void getVerifyCodeLogical() {
        String phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkPrams = new CheckParams.CheckParamsBuilder(phone)
                .build();
        boolean hasError = checkPrams.phoneCheck();
        if(!hasError && getPresenter() != null) {
            getPresenter().getVerifyCode(phone,"login");
        }
    }

    @Override
    public void getVerifyCodeCallback() {}


    @Override
    public void initListener() {
        tv_login.setOnClickListener(this);
        tv_sel_img.setOnClickListener(this);
        mForgetPwdFuncTv.setOnClickListener(this);
        service_terms_tv.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setIsUseTheme(true);
        StatusBarCompat.setStatusBarColorRes(this, mRootView, R.color.white);
        // Sets the title in code rather than from a string resource.
        tv_title.setText("登录");
    }

    /**
     * Flips isAgreePolicy and swaps the drawable to match, so the icon and the flag change
     * together on each tap.
     */
    public void setPolicySelImg(){
        if(isAgreePolicy) {
            tv_sel_img.setBackgroundResource(R.drawable.ic_login_agree_no);
            isAgreePolicy = false;
        } else {
            tv_sel_img.setBackgroundResource(R.drawable.ic_login_agree_sel);
            isAgreePolicy = true;
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClickDispatch(View v) {
        // The terms link and the privacy link open the same page, with an empty title.
        if (v == tv_privacy_policy || v == service_terms_tv) {
            HtmlAct.show(mContext, "", "http://agreement.example/PrivacyPolicy.html");
        } else if (v == tv_sel_img) {
            setPolicySelImg();
        } else if (v == tv_login) {
            phoneLogin();
        } else if (v == mForgetPwdFuncTv) {
            JumperHelper.launchActivity(mContext, ForgetPwdActivity.class);
        }
    }

    public void phoneLogin() {
        // Hides the keyboard for both fields before the checks run, so any toast that follows is
        // not covered by it.
        DeviceUtils.hideIMM(mContext, mPhonesFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mPwdFuncLayout.mEditTv);
        String phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String pwd = mPwdFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkPrams = new CheckParams.CheckParamsBuilder(phone, pwd,"","").build();
        // Each check returns true when its field is invalid. phoneCheck runs first and
        // short-circuits, so an empty phone reports only the phone error.
        boolean hasError = checkPrams.phoneCheck() || checkPrams.pwdCheck();
        if(!hasError && !verifyAgreePolicy()) {
            //进行登陆
            getPresenter().loginPhone(phone,pwd);
        }
    }

    /**
     * Returns true, after showing a toast, when the box is unticked. phoneLogin goes on only when
     * this returns false.
     */
    public boolean verifyAgreePolicy() {
        if(!isAgreePolicy) {
            Tools.showToast("请阅读并勾选下方协议");
            return true;
        }
        return false;
    }

    @Override
    public void loginPhoneCallback(LoginBean data) {
        // A null result means failure. Otherwise the token is saved before MainActivity starts,
        // and finish removes the login screen from the back stack.
        if (data != null) {
            LocalSaveServ.saveToken(mContext, data.getToken());
            ActivityUtils.launchActivity(getApplicationContext(), MainActivity.class);
            finish();
        } else {
            ToastUtil.show("登录失败");
        }
    }
}
