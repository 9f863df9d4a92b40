/*
 * Bottom action bar with four parts: a price and cart-badge area (step 1), a second action area
 * (step 2), a centre description and a right-hand button. fitDatas binds the views. Preset methods
 * such as isBuyClasses, isRedeemPage, isBuyClassesPage and isPaySuccess then hide areas, restyle
 * text and reset weights. Every setter returns this, so calls can be chained. The cart count is
 * kept both as badge text and in mGoodsNums, and optShoppingCartGoodsNum falls back to the field
 * when the text does not parse.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.HighlightUtil;
import cn.zalsafen.common.widget.BaseLinearViewGroup;
import cn.zalsafen.common.widget.DotView;

import com.zalsafen.ydsteacher.shoppingcity.R;

import ss.com.reslib.ResLibConfig;

public class CommBottomFunLayout extends BaseLinearViewGroup {
    public LinearLayout mStep1FuncParentLayout;
    public LinearLayout mBuyClassesFuncLayout;
    // step 1        
    public FrameLayout mStep1FuncLayout;
    public TextView mPayMoneyFuncLayout;
    public TextView mPaysMoneyTv;
    public ImageView mImgsFunc1Iv;
    public DotView mDescFunc0Tv;                        // 购物车商品个数
    private int mGoodsNums;                        // 购物车商品实际个数

    // step 2        
    public LinearLayout mStep2FuncParentLayout;
    public ImageView mImgsFunc2Iv;
    public TextView mDescFunc2Tv;
    public TextView mCenterDescFuncTv;                        // 中部的描述
    public TextView mRightFuncTv;                        // 右边描述

    public CommBottomFunLayout(Context context) {
        super(context);
    }

    public CommBottomFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommBottomFunLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommBottomFunLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {

        vertical();
        return R.layout.comm_bottom_func_layout;
    }

    @Override
    public void fitDatas() {

        // 优惠功能区域
        mStep1FuncParentLayout = (LinearLayout) findViewById(R.id.step1_func_parent_layout);

        mBuyClassesFuncLayout = (LinearLayout) findViewById(R.id.buy_classes_func_parent_layout);

        mStep1FuncLayout = (FrameLayout) findViewById(R.id.step1_func_layout);
        mPayMoneyFuncLayout = (TextView) findViewById(R.id.pay_money_func_tv);
        mPaysMoneyTv = (TextView) findViewById(R.id.pays);
        mImgsFunc1Iv = (ImageView) findViewById(R.id.imgs_func1_iv);
        mDescFunc0Tv = (DotView) findViewById(R.id.desc_func0_tv);

        // 执行功能
        mStep2FuncParentLayout = (LinearLayout) findViewById(R.id.step2_func_parent_layout);
        mImgsFunc2Iv = (ImageView) findViewById(R.id.imgs_func2_iv);
        mDescFunc2Tv = (TextView) findViewById(R.id.desc_func2_tv);
        // 中间功能
        mCenterDescFuncTv = (TextView) findViewById(R.id.desc_func_tv);

        // 右边功能
        mRightFuncTv = (TextView) findViewById(R.id.right_func_tv);
    }




    /**
     * 功能: 用于正式的使用(动态的控制宽度)
     */
    public void resetSize(int weightSum, int buyClassesFunc, int rightSize) {
        // weightSum is the total that the two weights share; for example, resetSize(6, 2, 4)
        // matches isBuyClasses, giving the buy area 2 parts of 6 and the right text 4.
        setWeightSum(weightSum);

        setWidget(mRightFuncTv, rightSize);
        setWidget(mBuyClassesFuncLayout, buyClassesFunc);
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~     设置权重           ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public CommBottomFunLayout setWidget(View inputPhone, int l) {
        // Replaces the view's whole LayoutParams with width WRAP_CONTENT, height MATCH_PARENT and
        // weight l, so any margins set earlier are lost.
        inputPhone.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, l));
        return this;
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~     设置样式           ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    /**
     * 功能: 隐藏第一步步骤
     */
    public CommBottomFunLayout hideStpe1(){
        mStep1FuncParentLayout.setVisibility(GONE);
        return this;
    }
    /**
     * 功能: 隐藏第一步步骤, 买课包
     */
    public CommBottomFunLayout isBuyClasses(){
        // Swaps the centre text for the buy-classes area and splits the width 4 to 2 between the
        // right text and that area, out of a sum of 6.
        mStep1FuncParentLayout.setVisibility(GONE);
        mCenterDescFuncTv.setVisibility(GONE);
        mBuyClassesFuncLayout.setVisibility(VISIBLE);
        setWeightSum(6.0f);
        setWidget(mRightFuncTv,4);
        setWidget(mBuyClassesFuncLayout,2);
        return this;
    }
    /**
     * 功能: 隐藏第二步步骤
     */
    public CommBottomFunLayout hideStpe2(){
        mStep2FuncParentLayout.setVisibility(GONE);
        return this;
    }


    public CommBottomFunLayout isRedeemPage(){
        // Keeps step 2 and the centre text visible, only whitening the centre text's background
        // before hiding step 1.
        mCenterDescFuncTv.setBackgroundColor(getResources().getColor(R.color.white));
        return hideStpe1();
    }

    public CommBottomFunLayout isBuyClassesPage(){
        mCenterDescFuncTv.setBackgroundColor(getResources().getColor(R.color.white));
        // With step 1, step 2 and the centre text hidden, the right text is the remaining action.
        mCenterDescFuncTv.setVisibility(GONE);
        mRightFuncTv.setText("立即报名");
        return hideStpe1().hideStpe2();
    }


    public CommBottomFunLayout isPaySuccess(){
        mCenterDescFuncTv.setBackgroundColor(getResources().getColor(R.color.white));
        mCenterDescFuncTv.setVisibility(GONE);
        mRightFuncTv.setText("分享送20艺袋币,即可兑换心仪小礼品吆");
        return hideStpe1().hideStpe2();
    }

    /**
     * 功能: 设置支付
     */
    public CommBottomFunLayout payMoney(float money){
        // Float concatenation prints 12.5f as "12.5" and 12f as "12.0".
        mPaysMoneyTv.setText(money + "");
        return this;
    }
    public CommBottomFunLayout payTips(float money){
        // Uses the same float formatting, so 30f gives "线下只需30.0元".
        mPayMoneyFuncLayout.setText("线下只需"+money+"元");
        return this;
    }

    /**
     * 功能: 获取商品的数量
     */
    public int optShoppingCartGoodsNum(){
        // A badge reading "99+" or an empty text throws NumberFormatException, so the stored count
        // is returned instead; for example, after setGoodsNums(150) the badge reads "99+" and 150
        // comes back.
        String goodsNumber = mDescFunc0Tv.getText().toString().trim();
        try {
            return Integer.parseInt(goodsNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mGoodsNums;
    }

    /**
     * 功能:设置商品个数
     */
    public CommBottomFunLayout setGoodsNums(int nums) {
        // The real count is stored before capping, so optShoppingCartGoodsNum can still return it.
        mGoodsNums = nums;

        // A count of 100 or more shows "99+". A zero or negative count still writes its number,
        // for example "0", but hides the badge.
        if(nums >= 100){
            mDescFunc0Tv.setText("99+");
        }else{
            mDescFunc0Tv.setText(nums+"");
        }

        if(nums <= 0){
            mDescFunc0Tv.setVisibility(GONE);
        }else{
            mDescFunc0Tv.setVisibility(VISIBLE);
        }

        return this;
    }

    public CommBottomFunLayout showStpe2(){
        mStep2FuncParentLayout.setVisibility(VISIBLE);

        return this;
    }

    public CommBottomFunLayout leftDesc(String desc,boolean isHighlight){
        // When isHighlight is false, only the text changes; earlier gravity, padding and colours
        // stay as they were.
        if(isHighlight){
            mCenterDescFuncTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // The left padding comes from the px20 dimension through ResLibConfig.px.
            mCenterDescFuncTv.setPadding(ResLibConfig.px(mContext, R.dimen.px20),0,0,0);
            mCenterDescFuncTv.setBackgroundColor(getResources().getColor(R.color.white));
            mCenterDescFuncTv.setTextColor(getResources().getColor(R.color.color_fc0f3d));
        }
        mCenterDescFuncTv.setText(desc);
        return this;
    }

    public CommBottomFunLayout leftDescToRight(String desc,String keyword){
        // Right-aligned variant: the right padding is a raw 10 pixels, and the text is applied
        // through HighlightUtil.wrap with keyword instead of setText.
        mCenterDescFuncTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mCenterDescFuncTv.setBackgroundColor(getResources().getColor(R.color.white));
        mCenterDescFuncTv.setTextColor(getResources().getColor(R.color.color_fc0f3d));
        mCenterDescFuncTv.setPadding(0,0,10,0);
        HighlightUtil.wrap(desc,keyword,mCenterDescFuncTv);
        return this;
    }

    /**
     * Defaults to the highlighted style.
     */
    public CommBottomFunLayout leftDesc(String desc) {
        return this.leftDesc(desc,true);
    }


    public CommBottomFunLayout rightDesc(String desc){
        mRightFuncTv.setText(desc);
        return this;
    }


    public CommBottomFunLayout rightDesc(String desc,boolean isNotEnough){
        // True disables the button, greys it and replaces desc with a fixed message. False enables
        // it and shows desc but sets no background, so the grey from an earlier true call remains.
        mRightFuncTv.setEnabled(!isNotEnough);
        if(isNotEnough){
            mRightFuncTv.setBackgroundColor(getResources().getColor(R.color.color_9e9e9e));
            mRightFuncTv.setText("当前袋鼠币不足");

        }else{
            mRightFuncTv.setText(desc);
        }
        return this;
    }
    /**
     * Has the same effect as rightDesc(desc).
     */
    public CommBottomFunLayout desc(String desc){
        mRightFuncTv.setText(desc);
        return this;
    }

}
