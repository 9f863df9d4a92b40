/*
 * Binds Goods items into a grid cell layout whose behaviour depends on a page type. The adapter
 * passes its column count and page type into every view holder it creates. bindData then adjusts
 * the cell's position-based layout, fills the name, shows the exchange score when the page type is
 * 6 and the price otherwise, loads the square cover and strikes through the fourth text view.
 * Tapping a cell opens the redeem detail screen for page type 6 or the goods detail screen
 * otherwise, with goods_id under "key_int".
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.List;

import sellelix.cn.appwidgets.shoppingcity.ShoppingCifyTypeIILayout;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;
import sellelix.cn.trial.shoppingcity.activity.RedeemDetalsAct;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

public class ShoppingCityDetailsAdapt extends BaseRecyclerViewAdapter<Goods> {

    /**
     * 表示列的个数
     */
    public int mColumnCount = 2;
    /**
     * Left at 0 unless the three-argument constructor is used; only the value 6 switches a holder
     * to exchange mode.
     */
    public int pageType;

    public ShoppingCityDetailsAdapt(Context context, int type) {
        super(context);
        // The type argument is stored as the column count, not as a view type.
        this.mColumnCount = type;
    }

    /**
     * Keeps the default of 2 columns and page type 0.
     */
    public ShoppingCityDetailsAdapt(Context context, List<Goods> mDataList) {
        super(context, mDataList);
    }

    public ShoppingCityDetailsAdapt(Context context) {
        this(context, 2);
    }

    public ShoppingCityDetailsAdapt(Context context, int type, int pageType) {
        this(context, type);
        this.pageType = pageType;
    }

    @Override
    public int getConvertViewRsId(int type) {
        // Every view type inflates the same layout, so the type argument plays no part.
        return R.layout.item_shopping_city_typeii_layout;
    }

    @Override
    public AbsViewHolder createViewHoler(View converView, int type) {
        // This holder constructor sets margin to 0, so cells from this adapter never get the px20
        // margin that the two-argument holder constructor reads.
        IAbsViewHolder centerHomeVh = new IAbsViewHolder(converView, mColumnCount, pageType);
        return centerHomeVh;
    }

    public static class IAbsViewHolder extends AbsViewHolder<Goods> {

        public int mColumnCount = 2;

        public int margin;
        public int pageType;

        public IAbsViewHolder(View itemView, int mColumnCount) {
            super(itemView);
            this.mColumnCount = mColumnCount;
            margin = ResLibConfig.px(mRootView.getContext(), R.dimen.px20);
        }

        public IAbsViewHolder(View itemView) {
            this(itemView, 2);
        }

        public IAbsViewHolder(View itemView, int mColumnCount, int pageType) {
            super(itemView);
            this.mColumnCount = mColumnCount;
            this.pageType = pageType;
            margin = 0;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final Goods data, int position, Object... obj) {
            // Runs on every bind because the layout depends on position, which changes when a view
            // is recycled.
            AdjustHelper.adustX(mRootView, margin, mColumnCount, position, false, true);

            ShoppingCifyTypeIILayout mShoppingCifyTypeIILayout = (ShoppingCifyTypeIILayout) findViewById(R.id.shopping_city_item_typeii_func_layout);

            mShoppingCifyTypeIILayout.mDescFunc1Tv.setText("" + data.name);

            // Page type 6 shows the exchange score; any other page type shows the price, which
            // concatenation with "" turns into text.
            mShoppingCifyTypeIILayout.mDescFunc3Tv.setText(pageType == 6 ? data.getExchangeScore() : "" + data.getPrice());
            ImageLoader.setDefImage(mContext,
                    mShoppingCifyTypeIILayout.mPicFuncIv,
                    data.cover_url,
                    AdjustHelper.Specification.SP_1_1
            );
            // OR-ing keeps the view's existing flags, so repeated binds of a recycled view leave
            // the flags unchanged.
            mShoppingCifyTypeIILayout.mDescFunc4Tv.setPaintFlags(mShoppingCifyTypeIILayout.mDescFunc4Tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Set anew on every bind so the listener captures the item currently shown, not one
            // bound before recycling.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", data.goods_id);
                    if (pageType == 6) { // 表示兑换商品
                        JumperHelper.launchActivity(mContext, RedeemDetalsAct.class, bundle);
                    } else {
                        JumperHelper.launchActivity(mContext, GoodsDetalsAct.class, bundle);
                    }
                }
            });
        }
    }

}
