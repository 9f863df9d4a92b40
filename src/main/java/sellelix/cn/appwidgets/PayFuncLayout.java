/*
 * Payment-method picker with three rows, each registered with this view as its click listener.
 * mCurrPayType holds the chosen type, starting at ZFB, and checks() redraws the three status icons
 * so that only the chosen row shows the chosen icon. A click sets the type and tells the optional
 * IPayDetailListener whether to show a money price or a coin price. A separate switch shows or
 * hides the outer coin row.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.trial.shoppingcity.activity.IPayDetailListener;

public class PayFuncLayout extends BaseLinearViewGroup {

    public RelativeLayout mWxpayFuncLayout;
    public ImageView mWxPayStatusIv;
    public RelativeLayout mAlipayFuncLayout;
    public ImageView mAlipayPayStatusIv;

    public LinearLayout ll_kangraoo_coin_out_layout;
    public RelativeLayout kangaroo_coin_func_layout;
    public ImageView kangaroo_coin_pay_status_iv;

    /**
     * Accepts null; onClick checks for it before notifying.
     */
    public void setiPayDetailListener(IPayDetailListener iPayDetailListener) {
        this.iPayDetailListener = iPayDetailListener;
    }

    IPayDetailListener iPayDetailListener;

    /**
     * The three pay-type codes that checks() switches on. Any other value in mCurrPayType matches
     * no case and leaves the icons as they are.
     */
    public static final int WX = 1;
    public static final int ZFB = 2;
    public static final int KANGAROO_COIN = 3;
    public int mCurrPayType;


    public PayFuncLayout(Context context) {
        super(context);
    }

    public PayFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayFuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PayFuncLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only changes visibility. mCurrPayType stays as it is, so KANGAROO_COIN remains the chosen
     * type even while its row is hidden.
     */
    public void setShowOrHideKangarooCoinLayout(boolean isVisible){
        if (isVisible){
            ll_kangraoo_coin_out_layout.setVisibility(View.VISIBLE);
        }else {
            ll_kangraoo_coin_out_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public int resid() {
        vertical();
        // Sets the default choice to ZFB; fitDatas later calls checks() to draw the icons for
        // whatever value mCurrPayType holds.
        mCurrPayType = ZFB;
        return R.layout.comm_pay_layout;
    }

    @Override
    public void fitDatas() {

        mWxpayFuncLayout = findViewById(R.id.wxpay_func_layout);
        mWxPayStatusIv = findViewById(R.id.wx_pay_status_iv);
        mAlipayFuncLayout = findViewById(R.id.alipay_func_layout);
        mAlipayPayStatusIv = findViewById(R.id.alipay_pay_status_iv);

        ll_kangraoo_coin_out_layout = findViewById(R.id.ll_kangraoo_coin_out_layout);
        kangaroo_coin_func_layout = findViewById(R.id.kangaroo_coin_func_layout);
        kangaroo_coin_pay_status_iv = findViewById(R.id.kangaroo_coin_pay_status_iv);

        mWxpayFuncLayout.setOnClickListener(this);
        mAlipayFuncLayout.setOnClickListener(this);
        kangaroo_coin_func_layout.setOnClickListener(this);
        // Draws the initial icon state once the views are bound; before fitDatas has run, checks()
        // would touch null fields.
        checks();
    }

    public void checks() {

        // Each case sets all three icons, so a row left over from a previous choice is always
        // reset to the unchosen icon.
        switch (mCurrPayType) {
            case WX:
                mWxPayStatusIv.setImageResource(R.drawable.choosed_icon);
                mAlipayPayStatusIv.setImageResource(R.drawable.yuan_icon);
                kangaroo_coin_pay_status_iv.setImageResource(R.drawable.yuan_icon);
                break;
            case ZFB:
                mAlipayPayStatusIv.setImageResource(R.drawable.choosed_icon);
                mWxPayStatusIv.setImageResource(R.drawable.yuan_icon);
                kangaroo_coin_pay_status_iv.setImageResource(R.drawable.yuan_icon);
                break;
            case KANGAROO_COIN:
                kangaroo_coin_pay_status_iv.setImageResource(R.drawable.choosed_icon);
                mAlipayPayStatusIv.setImageResource(R.drawable.yuan_icon);
                mWxPayStatusIv.setImageResource(R.drawable.yuan_icon);
                break;

        }
    }

    @Override
    public void onClick(View v) {

        // Example: tapping the kangaroo coin row sets the type to 3, calls showYDSCoin, and
        // checks() then marks only that row as chosen. The two money rows call showRMBPrice
        // instead.
        if (v == mWxpayFuncLayout) {
            mCurrPayType = WX;
            if (iPayDetailListener != null) {
                iPayDetailListener.showRMBPrice();
            }
        } else if (v == mAlipayFuncLayout) {
            mCurrPayType = ZFB;
            if (iPayDetailListener != null) {
                iPayDetailListener.showRMBPrice();
            }
        } else if (v == kangaroo_coin_func_layout) {
            mCurrPayType = KANGAROO_COIN;
            if (iPayDetailListener != null) {
                iPayDetailListener.showYDSCoin();
            }
        }
        // Also runs for any other view, and in that case it only redraws the current choice.
        checks();
    }


}
