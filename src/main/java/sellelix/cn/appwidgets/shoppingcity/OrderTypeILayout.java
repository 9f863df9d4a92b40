/*
 * A vertical order-row view with logistics-number text, a copy button, a picture, several
 * description texts and two dividers. fitDatas binds the children and starts desc_func5 hidden.
 * shows(logisticsNum) then shows or hides the logistics tip together with its copy button, and
 * wires the button to copy the tip text to the clipboard through Tools.copyString.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.imageviews.YuanJiaoImageView;

public class OrderTypeILayout extends BaseLinearViewGroup {
    public TextView mLogisticsTipsTv, mCopyFuncTv, mDescFunc0Tv, mDescFunc1Tv, mDescFunc2Tv, mDescFunc3Tv, mDescFunc4Tv, mDescFunc5Tv, mDescFunc6Tv;
    public View mDivierLineFunc1View, mDivierLineFunc2View;
    public YuanJiaoImageView mPicFuncIv;

    public OrderTypeILayout(Context context) {
        super(context);
    }

    public OrderTypeILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTypeILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderTypeILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        vertical();
        return R.layout.order_type_item;
    }

    @Override
    public void fitDatas() {
        mLogisticsTipsTv = findViewById(R.id.logistics_tips_tv);
        mCopyFuncTv = findViewById(R.id.copy_func_tv);
        mDescFunc0Tv = findViewById(R.id.desc_func0_tv);
        mDivierLineFunc1View = findViewById(R.id.divier_line_func1_view);
        mPicFuncIv = findViewById(R.id.pic_func_iv);
        mDescFunc1Tv = findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = findViewById(R.id.desc_func3_tv);
        mDescFunc4Tv = findViewById(R.id.desc_func4_tv);
        mDivierLineFunc2View = findViewById(R.id.divier_line_func2_view);
        mDescFunc5Tv = findViewById(R.id.desc_func5_tv);
        // INVISIBLE rather than GONE, so the row keeps that text's space.
        mDescFunc5Tv.setVisibility(INVISIBLE);
        mDescFunc6Tv = findViewById(R.id.desc_func6_tv);
    }

    public OrderTypeILayout shows(String logisticsNum) {
        // The tip and the copy button are shown only when Tools.isEmpty reports the number as
        // non-empty. Otherwise both are GONE.
        boolean isHave = !Tools.isEmpty(logisticsNum);
        mLogisticsTipsTv.setVisibility(isHave ? VISIBLE : GONE);
        // The text is set even when the tip is hidden, so the label is always current.
        mLogisticsTipsTv.setText("物流单号:"+logisticsNum);
        mCopyFuncTv.setVisibility(!isHave ? GONE : VISIBLE);
        // A new listener replaces the old one on each call. It copies the tip's full trimmed text,
        // with the "物流单号:" prefix included, not only the number.
        mCopyFuncTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.copyString(mContext, mLogisticsTipsTv.getText().toString().trim());
            }
        });
        return this;
    }
}
