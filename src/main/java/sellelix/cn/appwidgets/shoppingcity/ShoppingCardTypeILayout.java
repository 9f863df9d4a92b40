/*
 * A shopping-cart row view with a selection icon, product picture, description and price texts, an
 * expiry text, an embedded quantity stepper and a delete icon. fitDatas binds these into public
 * fields that callers fill in and attach listeners to directly. changeSelecState switches the
 * selection icon between its checked and unchecked drawables. Unlike the other rows, resid does
 * not call vertical(), so the orientation is left to the base class. The embedded
 * CommAddSubFuncLayout handles the quantity limits and its own callback.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.imageviews.YuanJiaoImageView;

/**
 * 购物车属性
 */
public class ShoppingCardTypeILayout extends BaseLinearViewGroup {
    public ImageView mSelcFunc0Iv, mDelFuncIv;
    public TextView mDescFunc1Tv, mDescFunc2Tv, mDescFunc3Tv, mDescFunc33Tv, mExpireTv;
    public CommAddSubFuncLayout mAddSubFuncLayout;
    public YuanJiaoImageView mPicFuncIv;

    public ShoppingCardTypeILayout(Context context) {
        super(context);
    }

    public ShoppingCardTypeILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCardTypeILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingCardTypeILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.shopping_card_type_item;
    }

    @Override
    public void fitDatas() {
        mSelcFunc0Iv = findViewById(R.id.selc_func0_iv);
        mPicFuncIv = findViewById(R.id.pic_func_iv);
        mDescFunc1Tv = findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = findViewById(R.id.desc_func3_tv);
        mDescFunc33Tv = findViewById(R.id.desc_func33_tv);
        mExpireTv = findViewById(R.id.expire_func_tv);
        mAddSubFuncLayout = findViewById(R.id.add_sub_func_layout);
        mDelFuncIv = findViewById(R.id.del_func_iv);
    }

    public ShoppingCardTypeILayout changeSelecState(boolean is) {
        // true shows the checked icon and false the unchecked one. Only the image changes; no
        // selection state is stored here.
        mSelcFunc0Iv.setImageResource(is ? R.drawable.selc_ok_icon : R.drawable.selc_cancel_icon);
        return this;
    }


}
