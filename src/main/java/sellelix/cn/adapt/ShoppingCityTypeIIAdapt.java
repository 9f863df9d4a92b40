/*
 * Binds Goods items into the same two-column cell layout, with a flag that hides the fourth text
 * view. The adapter's isHot value is copied into each holder when the holder is created, so it
 * must be set before holders exist. bindData then lays out the cell by position, loads the square
 * cover, shows the name and a yuan-prefixed price, and wires the click. Tapping opens the goods
 * detail screen with both goods_id and the whole Goods object.
 */
package sellelix.cn.adapt;

import android.content.Context;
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

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

public class ShoppingCityTypeIIAdapt extends BaseRecyclerViewAdapter<Goods> {


    public boolean isHot = false;

    public ShoppingCityTypeIIAdapt(Context context) {
        this(context, false);
    }

    public ShoppingCityTypeIIAdapt(Context context, boolean isHot) {
        super(context);
        this.isHot = isHot;
    }

    public ShoppingCityTypeIIAdapt(Context context, List<Goods> mDataList) {
        super(context, mDataList);
    }

    /**
     * Assigns the list directly after super(context) so the hot flag and the data can be given
     * together.
     */
    public ShoppingCityTypeIIAdapt(Context context, boolean isHot, List<Goods> data) {
        super(context);
        this.isHot = isHot;
        this.mDataList = data;
    }

    @Override
    public int getConvertViewRsId(int type) {
        return R.layout.item_shopping_city_typeii_layout;
    }

    @Override
    public AbsViewHolder createViewHoler(View converView, int type) {
        // The view type becomes the holder's mPageType, which bindData never reads.
        return new ViewHolderX(converView, type, isHot);
    }

    private static class ViewHolderX extends AbsViewHolder<Goods> {

        public int mPageType = 0;
        public boolean isHot = false;

        public ViewHolderX(View itemView, int type, boolean isHot) {
            super(itemView);
            this.isHot = isHot;
            this.mPageType = type;

            margin = ResLibConfig.px(mRootView.getContext(), R.dimen.px20);
            margin = 0;
        }

        public ViewHolderX(View itemView, int type) {
            this(itemView, type, false);
        }


        public int margin = 0;
        /**
         * No constructor changes this, so every cell is laid out for two columns.
         */
        public int mColumnCount = 2;

        @Override
        public void bindData(final Goods orderBean, int position, Object... obj) {
            // A null item returns before touching any view, so the cell keeps whatever it showed
            // before.
            if (orderBean == null) {
                return;
            }

            AdjustHelper.adustX(mRootView, 0, mColumnCount, position, false, true);


            ShoppingCifyTypeIILayout mShoppingCifyTypeIILayout = (ShoppingCifyTypeIILayout) findViewById(R.id.shopping_city_item_typeii_func_layout);

            ImageLoader.setDefImage(mContext,
                    mShoppingCifyTypeIILayout.mPicFuncIv,
                    orderBean.cover_url,
                    AdjustHelper.Specification.SP_1_1
            );
            mShoppingCifyTypeIILayout.mDescFunc1Tv.setText("" + orderBean.name);
            mShoppingCifyTypeIILayout.mDescFunc3Tv.setText("¥" + orderBean.price);


            // Only taps on the inner layout open details; this code sets no listener on the rest
            // of the root view.
            mShoppingCifyTypeIILayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", orderBean.goods_id);
                    // The whole Goods is passed as a Serializable alongside its id, so the detail
                    // screen receives both.
                    bundle.putSerializable("key_bean", orderBean);
                    JumperHelper.launchActivity(mContext, GoodsDetalsAct.class, bundle);
                }
            });

            // Holders of one adapter share the flag given at construction, so this code hides the
            // view in every cell or in none.
            if (isHot) {
                mShoppingCifyTypeIILayout.mDescFunc4Tv.setVisibility(View.GONE);
            }


        }

        @Override
        public void bindView() {

        }

    }

}
