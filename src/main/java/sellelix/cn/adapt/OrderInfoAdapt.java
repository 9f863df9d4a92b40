/*
 * Binds Goods items into order-summary rows that show the cover, name, price or exchange score,
 * and quantity. The adapter holds three flags that are read at bind time. isRedeem picks the score
 * over the price. clsBg strips the content background and hides the split line on the last row.
 * cmds, when it is not -1, switches the row to a school-name layout with a price icon.
 * createViewHoler passes the adapter itself to each holder, and only holders that carry that
 * reference apply the clsBg and cmds rules.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.List;

import sellelix.cn.trial.bean.resp.Goods;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

public class OrderInfoAdapt extends BaseRecyclerViewAdapter<Goods> {

    public boolean clsBg;

    public int cmds;
    public boolean isRedeem;

    {
        // This runs before every constructor body, so any constructor that takes no cmds keeps -1,
        // the value bindData treats as off.
        cmds = -1;
    }

    public OrderInfoAdapt(Context context) {
        super(context);
    }

    public OrderInfoAdapt(Context context, boolean clsBg) {
        super(context);
        this.clsBg = clsBg;
    }

    public OrderInfoAdapt(Context context, boolean clsBg, int cmds) {
        super(context);
        this.clsBg = clsBg;
        this.cmds = cmds;
    }

    public OrderInfoAdapt(Context context, boolean clsBg, int cmds, boolean isredeem) {
        super(context);
        this.clsBg = clsBg;
        this.cmds = cmds;
        this.isRedeem = isredeem;
    }

    public OrderInfoAdapt(Context context, List<Goods> dataList) {
        super(context, dataList);
    }

    public OrderInfoAdapt(Context context, List<Goods> dataList, boolean isredeem) {
        super(context, dataList);
        this.isRedeem = isredeem;
    }

    public OrderInfoAdapt(Context context, List<Goods> dataList, boolean isredeem, int cmds) {
        super(context, dataList);
        this.isRedeem = isredeem;
        this.cmds = cmds;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // The holder gets this adapter so bindData can read clsBg, cmds and the data size. The
        // flags are also copied into the holder, but bindData reads cmds from the adapter.
        return new IAbsViewHolder(itemView, cmds, isRedeem, this);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_order_info_layout;
    }

    public static class IAbsViewHolder extends AbsViewHolder<Goods> {

        OrderInfoAdapt adapter;

        public boolean isRedeem;

        /**
         * This leaves adapter null, so bindData skips the clsBg and cmds handling for holders
         * built this way.
         */
        public IAbsViewHolder(View itemView, boolean isRedeem) {
            super(itemView);
            this.isRedeem = isRedeem;
        }

        @Override
        public void bindView() {

        }

        public int cmds;

        public IAbsViewHolder(View itemView, int cmds, boolean isRedeem, OrderInfoAdapt adapter) {
            super(itemView);
            this.cmds = cmds;
            this.adapter = adapter;
            this.isRedeem = isRedeem;
        }


        /**
         * adapter stays null and isRedeem stays false here, so rows show the plain price and none
         * of the adapter rules.
         */
        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        public void drawables(int id, TextView tv) {
            // setCompoundDrawables draws with the drawable's own bounds, which is why the px103 by
            // px30 bounds are set before the drawable is attached on the right of tv.
            Drawable itemDrawable = mContext.getResources().getDrawable(id);
            itemDrawable.setBounds(0, 0, ResLibConfig.px(mContext, R.dimen.px103), ResLibConfig.px(mContext, R.dimen.px30));
            tv.setCompoundDrawables(null, null, itemDrawable, null);
        }

        @Override
        public void bindData(Goods item, int position, Object... t) {

            if (item == null)
                return;

            LinearLayout mItemLayout1 = findViewById(R.id.item_order_info_func_layout);
            LinearLayout mOrderDescFuncLayout = findViewById(R.id.order_desc_func_layout);

            TextView mOrderNumFuncTv = findViewById(R.id.order_num_func_tv);
            TextView mOrderNumDescFuncTv = findViewById(R.id.order_num_desc_func_tv);
            View mSplitFunc0View = findViewById(R.id.split_func0_view);
            View mSplitFunc1View = findViewById(R.id.split_func1_view);

            LinearLayout mOrderContentFuncLayout = findViewById(R.id.order_content_func_layout);
            ImageView mItemImage = findViewById(R.id.item_image);
            TextView mItemTitle = findViewById(R.id.item_title);

            TextView mTimesDescFuncTv = findViewById(R.id.times_desc_func_tv);
            TextView mPriceDescFuncTv = findViewById(R.id.price_desc_func_tv);
            TextView mGoodsNumFuncTv = findViewById(R.id.goods_num_func_tv);

            // The cover is loaded with the 3:4 specification through ImageLoader.setDefImage.
            ImageLoader.setDefImage(mContext, mItemImage, item.cover_url, AdjustHelper.Specification.SP_3_4);
            // Concatenating with "" turns a null name into the text null instead of passing null
            // to setText.
            mItemTitle.setText(item.name + "");
            // isRedeem chooses between getExchangeScore and getPrice, and the chosen value is set
            // as the text directly.
            mPriceDescFuncTv.setText(isRedeem ? item.getExchangeScore() : item.getPrice());
            // The count view is shown only for a positive goods_num; zero or a negative value
            // hides it. The cmds branch below can hide it again.
            if (item.goods_num > 0) {
                mGoodsNumFuncTv.setText(item.getGoodsNum() + "");
                mGoodsNumFuncTv.setVisibility(View.VISIBLE);
            } else mGoodsNumFuncTv.setVisibility(View.GONE);


            if (adapter != null) {
                if (adapter.clsBg) {
                    mOrderContentFuncLayout.setBackgroundDrawable(null);
                    // Example: with 5 items, position 4 hides the lower split line and positions 0
                    // to 3 show it.
                    if (position == adapter.getDataListSize() - 1)
                        mSplitFunc1View.setVisibility(View.GONE);
                    else mSplitFunc1View.setVisibility(View.VISIBLE);
                }

                // Any cmds other than -1 shows the school name, puts the ic_previous_pay icon on
                // the price and hides the count, overriding the visibility set above.
                if (adapter.cmds != -1) {
                    mTimesDescFuncTv.setVisibility(View.VISIBLE);
                    mTimesDescFuncTv.setText(item.getSchoolName());
                    drawables(R.drawable.ic_previous_pay, mPriceDescFuncTv);
                    mGoodsNumFuncTv.setVisibility(View.GONE);
                }
            }

            // The cast depends on the RecyclerView item params extending MarginLayoutParams. Row 0
            // gets no top margin and each later row gets px20, so the gaps appear only between
            // rows. setLayoutParams applies the changed margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (position == 0) layoutParams.topMargin = 0;
            else layoutParams.topMargin = ResLibConfig.px(mContext, R.dimen.px20);
            itemView.setLayoutParams(layoutParams);
        }
    }

}
