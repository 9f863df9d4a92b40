/*
 * Binds Goods into cart rows built from ShoppingCardTypeILayout, showing the cover, name, price,
 * selection state and quantity. After filling a row, it passes the row layout, the item and the
 * position to the base adapter's mIAdapterCallback when one is set, so the owning screen can
 * attach its own handlers.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.List;

import sellelix.cn.appwidgets.shoppingcity.ShoppingCardTypeILayout;
import sellelix.cn.trial.bean.resp.Goods;

public class ShoppingCardAdapt extends BaseRecyclerViewAdapter<Goods> {
    public ShoppingCardAdapt(Context context) {
        super(context);
    }

    public ShoppingCardAdapt(Context context, List<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // Each holder keeps this adapter so bindData can reach mIAdapterCallback.
        return new IAbsViewHolder(itemView, this);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_shopping_card_typei_layout;
    }

    public static class IAbsViewHolder extends AbsViewHolder<Goods> {

        public ShoppingCardAdapt adapt;

        public IAbsViewHolder(View itemView, ShoppingCardAdapt adapt) {
            super(itemView);
            this.adapt = adapt;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(Goods item, int position, Object... t) {
            ShoppingCardTypeILayout mShoppingCardFuncLayout = findViewById(R.id.shopping_card_func_layout);

            ImageLoader.setImage(mContext, mShoppingCardFuncLayout.mPicFuncIv, item.cover_url, 0, 0, false);
            View mSplitFunc0View = findViewById(R.id.split_func0_view);
            // The check state comes from item.isSelc on every bind, so a recycled row shows the
            // state of the item it now holds.
            mShoppingCardFuncLayout.changeSelecState(item.isSelc);

            mShoppingCardFuncLayout.mDescFunc1Tv.setText(item.name+"");
            mShoppingCardFuncLayout.mDescFunc3Tv.setText(item.getPrice());
            // fitGoodNum receives the count as text; for example, goods_num 3 becomes "3".
            mShoppingCardFuncLayout.mAddSubFuncLayout.fitGoodNum(item.goods_num + "");

            // adapt is always set by createViewHoler, so only the callback can be absent. It runs
            // last, so it sees the row already filled.
            if (adapt.mIAdapterCallback != null)
                adapt.mIAdapterCallback.itemCallback(mShoppingCardFuncLayout, item, position);
        }
    }
}
