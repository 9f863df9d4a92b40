/*
 * A vertical goods item view with a picture and four description texts. fitDatas binds them into
 * public fields, and callers set their content directly, since the class adds no setters. resid
 * sets the vertical orientation before returning the layout id.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.imageviews.YuanJiaoImageView;

public class ShoppingCifyTypeIILayout extends BaseLinearViewGroup {
    public TextView mDescFunc1Tv, mDescFunc2Tv, mDescFunc3Tv, mDescFunc4Tv;
    public YuanJiaoImageView mPicFuncIv;

    public ShoppingCifyTypeIILayout(Context context) {
        super(context);
    }

    public ShoppingCifyTypeIILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCifyTypeIILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingCifyTypeIILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        vertical();
        return R.layout.goods_type1_item;
    }

    @Override
    public void fitDatas() {
        mPicFuncIv = findViewById(R.id.pic_func_iv);
        mDescFunc1Tv = findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = findViewById(R.id.desc_func3_tv);
        mDescFunc4Tv = findViewById(R.id.desc_func4_tv);
    }


}
