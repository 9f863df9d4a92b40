/*
 * Full registration form built on CommonRegisterXFuncAct, with phone, SMS code, password, invite
 * code, an agreement checkbox and a link to the terms page. It asks for fine and coarse location
 * during view setup and calls findLocations when that is granted. mLatitude and mLongitude are
 * copied into the register request. Presenter requests carry a type id, 0 for the code and 1 for
 * registration. Replies arrive through the optResp overloads: the list form is treated as a sent
 * code, and the single form carries the user token, which is saved and announced before finishing.
 */
package ent.zalsafen.cn.registers;

import ent.oneweone.cn.registers.CheckParams;
import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.permission.PermissionCompat;
import cn.zalsafen.common.widget.CommTitleStyleILayout;
import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.presenter.CommView;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.util.EventBusUtils;
import com.library.util.piano.ComponentParams;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import ent.oneweone.cn.registers.CommonRegisterXFuncAct;
import ent.zalsafen.cn.registers.bean.req.RegisterReq;
import ent.zalsafen.cn.registers.bean.req.VerificationCodeReq;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;
import ent.zalsafen.cn.registers.presenter.RegisterPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;

@Presenter(RegisterPresenter.class)
public class RegisterActivity extends CommonRegisterXFuncAct<UserInfosResp, RegisterPresenter> implements CommView<UserInfosResp, RegisterPresenter> {
    private LinearLayout mSummaryFuncLayout;
    private CheckBox mBoxFuncView;
    private TextView mDesc;
    private RegistersCommonLayout mPhonesFuncLayout;
    private RegistersCommonLayout mSmsCodeFuncLayout;
    private RegistersCommonLayout mPwdFuncLayout;
    TextView mDescFuncTv;
    public EditText mInviteEditView;
    public TextView mLoginFuncTv;
    public String mLatitude;
    public String mLongitude;


    /**
     * Keeps the base class setup, then turns theme use off.
     */
    public void setViewsValue() {
        super.setViewsValue();
        setIsUseTheme(false);

    }


    @Override
    public void initView() {
        mSummaryFuncLayout = findViewById(R.id.summary_func_layout);
        mBoxFuncView = findViewById(R.id.box_func_view);
        mDesc = findViewById(R.id.desc);
        mPhonesFuncLayout = findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout = findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout = findViewById(R.id.pwd_func_layout);
        mDescFuncTv = findViewById(R.id.registers_desc_func_tv);
        mInviteEditView = findViewById(R.id.invite_edit_view);
        mLoginFuncTv = findViewById(R.id.login_func_tv);
        mLoginFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerLogical();
            }
        });
        // Code taps arrive through the layout's setSmsVerifyCodeCallback rather than through a
        // listener on mTvCode.
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCodeLogical();
            }
        });
        // The chain adds the code layout through verfyCodeTv and the agreement checkbox through
        // appends, then binds them to the submit view.
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout).verfyCodeTv(mSmsCodeFuncLayout).appends(mBoxFuncView).beginWatch(mLoginFuncTv);
        // Location permission is requested during view setup. ok(index) calls findLocations so the
        // coordinates are current for the register request.
        PermissionCompat.tryReqs(RegisterActivity.this, new PermissionCompat.PerCompatCallbackAdpt() {
            @Override
            public void ok(int index) {
                // 即时刷新定位信位
                RegisterActivity.this.findLocations();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CommTitleStyleILayout commTitleStyleILayout = (CommTitleStyleILayout) findViewById(R.id.common_title_func_view);
        mDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the summary component with the clause HTML under "key_string" and the page
                // title under "key_string_ii".
                Bundle out = new Bundle();
                out.putString("key_string", ResLibConfig.CLAUSE_HTML);
                out.putString("key_string_ii", "用户协议与免责条款");
                JumperHelper.launchActivity(mContext, out, ComponentParams.MAIN_SUMMARY);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void getVerifyCodeLogical() {
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone).build();
        // The single assignment stores the result of pass(1) on the layout's isPass and also
        // decides whether the type-0 code request is sent.
        if (mSmsCodeFuncLayout.isPass = checkParams.pass(1)) {
            getPresenter().request(new VerificationCodeReq(pnone), 0);
        }
    }

    public void registerLogical() {
        String pnone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String pwd = mPwdFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        String invite = mInviteEditView.getText().toString().trim();
        // All four values, the invite included, go into CheckParams, and the no-argument pass()
        // gates the request.
        CheckParams checkParams = new CheckParams.CheckParamsBuilder(pnone, pwd, code, invite).build();
        if (checkParams.pass()) {
            RegisterReq register = new RegisterReq(pnone, pwd, code, invite);
            // If these fields have not been set by the time of submission, the request gets null
            // coordinates.
            register.lat = mLatitude;
            register.lon = mLongitude;
            // Type 1 marks registration, so the single-object optResp gets the reply.
            getPresenter().request(register, 1);
        }
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }


    @Override
    public void optResp(List<UserInfosResp> resp, int extra) {
        Tools.showToast("获取验证码成功");
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void optResp(UserInfosResp resp, int extra) {
        Tools.showToast("注册成功");
        tryResetSingleLoginStatus();
        LocalSaveServ.saveToken(mContext, resp.token);
        EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_CMD_LOGIN_SUCCESS));
        finish();
    }

    @Override
    public void showError(int code, String msg, int extra) {
        Tools.showToast(msg);
    }

    /**
     * Shows the object itself as the toast, whatever the request type.
     */
    public void showError(Object o, int extra) {
        Tools.showToast(o);
    }
}
