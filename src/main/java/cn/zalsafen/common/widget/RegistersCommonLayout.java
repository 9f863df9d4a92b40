package cn.zalsafen.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ent.zalsafen.cn.registers.R;

/**
 * One input row of the login/register forms. Its id decides the kind: phone, SMS code (with a
 * "get code" button and 60 s count-down) or password.
 */
public class RegistersCommonLayout extends LinearLayout {
    private static final long COUNT_DOWN_MS = 60 * 1000;

    public EditText mEditTv;
    public TextView mTvCode;
    /**
     * Whether the phone check passed for the last code request.
     */
    public boolean isPass;
    public CountDown mCountDownTimer = new CountDown();

    public RegistersCommonLayout(Context context) {
        this(context, null);
    }

    public RegistersCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        mEditTv = new EditText(context);
        mEditTv.setBackground(null);
        mEditTv.setSingleLine(true);
        mEditTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditTv.setPadding(pad, pad, pad, pad);
        addView(mEditTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvCode = new TextView(context);
        mTvCode.setText("获取验证码");
        mTvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvCode.setTextColor(Color.parseColor("#d6a96d"));
        mTvCode.setPadding(pad, pad, pad, pad);
        mTvCode.setVisibility(GONE);
        addView(mTvCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        int id = getId();
        if (id == R.id.rcl_verification_code || id == R.id.count_down_func_layout) {
            mEditTv.setHint("请输入验证码");
            mEditTv.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mTvCode.setVisibility(VISIBLE);
        } else if (id == R.id.rcl_password || id == R.id.pwd_func_layout) {
            mEditTv.setHint("请输入密码");
            mEditTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEditTv.setHint("请输入手机号");
            mEditTv.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            // Watch lets a field tagged 4 switch the "get code" button on and off.
            mEditTv.setTag(4);
        }
    }

    public void setSmsVerifyCodeCallback(View.OnClickListener listener) {
        mTvCode.setOnClickListener(listener);
    }

    /**
     * true starts the resend count-down on the code button, false stops it.
     */
    public void start(boolean start) {
        if (start) {
            mCountDownTimer.cancel();
            mCountDownTimer.isStarting = true;
            mTvCode.setClickable(false);
            mCountDownTimer.start();
        } else {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mCountDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    public class CountDown extends CountDownTimer {
        public boolean isStarting;

        CountDown() {
            super(COUNT_DOWN_MS, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            isStarting = false;
            mTvCode.setText("重新获取");
            mTvCode.setClickable(true);
        }
    }
}
