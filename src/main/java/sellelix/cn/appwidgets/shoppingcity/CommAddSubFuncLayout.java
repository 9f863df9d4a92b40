/*
 * A quantity stepper built from a minus button, a read-only count field and a plus button, holding
 * the count between MIN and MAX. fitDatas binds the three views and wires both buttons to this
 * view group's onClick. fitGoodNum sets the count from outside, and onClick changes it by one.
 * Both then call checks, which enables or disables each button according to where the count sits
 * in the range. The count field must always hold text that parses as an int, because checks,
 * onClick and getGoodsNum all read it with Integer.parseInt, which throws otherwise.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.utils.SelectorUtil;

/**
 * 通用AddSub
 */
public class CommAddSubFuncLayout extends BaseLinearViewGroup {
    /**
     * Inclusive bounds for the count. At 1 the minus button is disabled, and at 20 the plus button
     * is disabled.
     */
    public static final int MIN = 1, MAX = 20;
    public TextView mTvDelete, mTvAdd;
    public EditText mEtCount;
    /**
     * Optional listener, called after each step that actually changes the count, with true for
     * minus and false for plus.
     */
    public CommonCallBackI mOnClickListener;

    public CommAddSubFuncLayout(Context context) {
        super(context);
    }

    public CommAddSubFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommAddSubFuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommAddSubFuncLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.common_add_sub_func_layout;
    }

    @Override
    public void fitDatas() {
        // The other methods use these fields, so they assume this binding has already run. checks
        // at the end needs the layout's initial count text to be numeric.
        mTvDelete = findViewById(R.id.tv_delete);
        mEtCount = findViewById(R.id.et_count);
        mTvAdd = findViewById(R.id.tv_add);
        mTvDelete.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvDelete.setTextColor(SelectorUtil.setDefColor(mContext));
        mTvAdd.setTextColor(SelectorUtil.setDefColor(mContext));
        mEtCount.clearFocus();
        // The field is disabled, so the count changes only through the buttons or fitGoodNum,
        // never by typing.
        mEtCount.setEnabled(false);
        checks();
    }

    /**
     * num must be an integer string, or checks throws when it parses it.
     */
    public void fitGoodNum(String num) {
        mEtCount.setText(num);
        checks();
    }

    /**
     * Example: a count of 1 or lower calls doStatus(true), so minus is off. A count of 20 or
     * higher calls doStatus(false), so plus is off. A count of 7 enables both buttons in black.
     */
    public void checks() {
        int currentCount = Integer.parseInt(mEtCount.getText().toString().trim());
        if (currentCount <= MIN) {
            doStatus(true);
        } else if (currentCount >= MAX) {
            doStatus(false);
        } else {
            mTvDelete.setEnabled(true);
            mTvDelete.setTextColor(Color.BLACK);
            mTvAdd.setEnabled(true);
            mTvAdd.setTextColor(Color.BLACK);
        }
    }

    /**
     * is == true means the count is at the minimum: minus is disabled and gray, and plus is
     * enabled and black. false is the reverse, for the maximum.
     */
    public void doStatus(boolean is) {
        mTvDelete.setEnabled(!is);
        mTvDelete.setTextColor(is ? Color.GRAY : Color.BLACK);
        mTvAdd.setEnabled(is);
        mTvAdd.setTextColor(is ? Color.BLACK : Color.GRAY);
    }

    /**
     * 加减点击
     */
    public CommAddSubFuncLayout setIClickListener(CommonCallBackI l) {
        this.mOnClickListener = l;
        return this;
    }


    public int getGoodsNum() {
        return Integer.parseInt(mEtCount.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Example: the count is 5 and plus is tapped. The new count is 6, checks enables both
        // buttons, and the listener gets false.
        int currentCount = Integer.parseInt(mEtCount.getText().toString().trim());
        boolean isDelete = v == mTvDelete;
        if (isDelete) {
            // Tapping minus at exactly MIN only refreshes the button state. It returns without
            // changing the text and without calling the listener, and the same goes for plus at
            // MAX.
            if (currentCount == MIN) {
                doStatus(true);
                return;
            }
            currentCount -= 1;
        } else {
            if (currentCount == MAX) {
                doStatus(false);
                return;
            }
            currentCount += 1;
        }
        mEtCount.setText(currentCount + "");
        checks();
        if (mOnClickListener != null) {
            mOnClickListener.doCallback(isDelete);
        }
    }
}
