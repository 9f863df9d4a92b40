/*
 * Screen for binding a phone number with an SMS code. Tapping the code button checks that a phone
 * was entered and asks the presenter for a code of type "bind_phone"; on success,
 * getVerifyCodeCallback starts the code field. Tapping the submit button hides the keyboard,
 * checks phone and code through CheckParams, then asks the presenter to bind. bindPhoneNewCallback
 * then saves the number and the bound flag locally and closes the screen. Watch ties the code
 * button to the phone field and the submit button to both fields.
 */
package ent.oneweone.cn.registers;

import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.RegistersCommonLayout;
import cn.zalsafen.common.widget.Watch;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.library.common.LocalSaveServ;
import com.library.log.LogUtils;
import com.library.util.DeviceUtils;
import com.library.util.EventBusUtils;

import ent.zalsafen.cn.registers.contract.IBindPhoneContract;
import ent.zalsafen.cn.registers.presenter.BindPhonePresenter;

/**
 * 绑定手机号
 */
@Presenter(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseActivity<IBindPhoneContract.IPresenter> implements IBindPhoneContract.IView {
    /**
     * Both layouts expose mEditTv for input, and the code layout also exposes its button as
     * mTvCode.
     */
    private RegistersCommonLayout mPhonesFuncLayout;
    private RegistersCommonLayout mSmsCodeFuncLayout;
    private TextView tv_title;
    private TextView tv_login;
    /**
     * Kept from the last submit, so bindPhoneNewCallback saves exactly the number that was sent
     * even if the field changed meanwhile.
     */
    private String phone;

    @Override
    public void setViewsValue() {
        setIsUseTheme(false);
        // Needs initView to have run first, since tv_title is only assigned there.
        tv_title.setText("绑定手机号");
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_login = findViewById(R.id.tv_login);
        mPhonesFuncLayout = findViewById(R.id.rcl_input_phone);
        mSmsCodeFuncLayout = findViewById(R.id.rcl_verification_code);
        mSmsCodeFuncLayout.mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCodeLogical();
            }
        });

        Watch.of(mPhonesFuncLayout).beginWatch(mSmsCodeFuncLayout.mTvCode);
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout).beginWatch(tv_login);
    }

    @Override
    public void initListener() {
        tv_login.setOnClickListener(this);
    }

    public void getVerifyCodeLogical() {
        String inputPhone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        // Only the phone goes into the builder, so phoneCheck is the one meaningful check on this
        // instance.
        CheckParams request = new CheckParams.CheckParamsBuilder(inputPhone).build();

        // phoneCheck returns true on failure and has already shown its toast, so an empty number
        // sends no request.
        if (request.phoneCheck()) return;
        if (getPresenter() != null) {//发送验证码
            getPresenter().getVerifyCode(inputPhone, "bind_phone");
        }
    }

    public void bindPhoneNew() {
        DeviceUtils.hideIMM(mContext, mPhonesFuncLayout.mEditTv);
        DeviceUtils.hideIMM(mContext, mSmsCodeFuncLayout.mEditTv);

        phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        CheckParams params = new CheckParams.CheckParamsBuilder(phone, code).build();

        // The phone is checked before the code. Each check returns true on failure after its own
        // toast, so only the first failure is shown.
        if (params.phoneCheck()) return;
        if (params.verifyCodeCheck()) return;
        getPresenter().bindPhoneNew(phone, code);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init() {
    }

    @Override
    public void onClickDispatch(View field) {
        // Only the submit button uses this activity as its listener; the code button has its own
        // listener set in initView.
        if (field == tv_login) {
            bindPhoneNew();
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events msg) {
        super.doEvents(msg);
        int cmd = msg.cmd;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getVerifyCodeCallback() {
        LogUtils.e("===验证码发送成功");
        // Runs only after the code request succeeded; it calls start(true) on the code layout.
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void bindPhoneNewCallback() {
        // Stores the phone captured in bindPhoneNew, not the current text of the field.
        LocalSaveServ.savePhoneNum(mContext, phone);
        LocalSaveServ.saveBindPhoneStatus(mContext, true);
        finish();
    }

    @Override
    public void bindPhoneOldCallback() {

    }
}
