/*
 * Builds the shopping home list from ModuleResp entries. Position 0 holds a banner, position 1
 * holds a fixed grid of shortcut entries, and one two-column goods grid follows per module.
 * fitData and the three-argument constructor insert two placeholder ModuleResp items ahead of the
 * modules and keep the ShoppingCityResp whose banner list feeds the banner row. Taps on module
 * titles and shortcut entries open ShoppingCityDetailsAct with a module id in the bundle.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.bean.BaseBean;
import com.library.host.HostHelper;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.home.CommHomeTitleLayout;
import sellelix.cn.appwidgets.shoppingcity.ShoppingCifyTypeILayout;
import sellelix.cn.trial.bean.resp.BannerResp;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.bean.resp.ModuleResp;
import sellelix.cn.trial.bean.resp.ShoppingCityResp;
import sellelix.cn.trial.shoppingcity.BannerHelper;
import sellelix.cn.trial.shoppingcity.activity.ShoppingCityDetailsAct;
import sellelix.cn.trial.shoppingcity.helper.BannerJumps;

import ss.com.reslib.helper.AdjustHelper;
import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.widget.IRecyclerView;

public class ShoppingCityAdapt extends BaseRecyclerViewAdapter<ModuleResp> {
    public ShoppingCityResp resp;//第一条数据需要使用到

    public ShoppingCityAdapt(Context context) {
        super(context);
    }

    //设置数据源
    public void fitData(List<ModuleResp> data, ShoppingCityResp rest) {
        // The placeholders go into the caller's own list, so passing a list that already holds
        // them adds two more. A null or empty list gets none, which leaves no banner row.
        if (data != null && !data.isEmpty()) {
            data.add(0, new ModuleResp(0));
            data.add(1, new ModuleResp(1));
        }

        // Only the fields are replaced and notifyDataSetChanged is not called here, so the caller
        // refreshes the list after calling.
        this.resp = rest;
        this.mDataList = data;
    }

    public ShoppingCityAdapt(Context context, List<ModuleResp> dataList, ShoppingCityResp resp) {
        super(context);

        // A resp with banners also earns the two placeholders, so an empty module list still shows
        // the banner and the shortcut grid.
        if (dataList != null && !dataList.isEmpty()) {
            dataList.add(0, new ModuleResp(0));
            dataList.add(1, new ModuleResp(1));
        } else if (resp != null && resp.banner != null && !resp.banner.isEmpty()) {
            dataList.add(0, new ModuleResp(0));
            dataList.add(1, new ModuleResp(1));
        }

        this.resp = resp;
        this.mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder<ModuleResp> holder, int position) {
        // Setting resp before each bind lets the banner follow the adapter's current resp,
        // including one set later by fitData.
        if (holder instanceof BannerViewHolderI) ((BannerViewHolderI) holder).resp = resp;
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {

        // Empty and loading rows take view types 1001 and 1003 before the item's own type() is
        // consulted.
        if (isShowEmptyView(position))
            return 1001;
        else if (isShowLoadingView(position))
            return 1003;

        return getItem(position).type();
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // Type 0 gives the banner holder and type 1 gives the shortcut grid. Any other type gives
        // a module grid that keeps the type for goToMore.
        switch (viewType) {
            case 0:
                // onBindViewHolder hands the holder this adapter's resp on each bind, so a banner
                // holder kept from an earlier adapter shows the current resp.
                return new BannerViewHolderI(itemView, resp);
            case 1:
                return new ViewHolderI(itemView);
            default:
                return new ViewHolderX(itemView, viewType);
        }
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.comm_banner_layout;
            case 1:
                return R.layout.item_shopping_city_typei_layout;
            default:
                return R.layout.item_home_layout;
        }
    }


    private static class BannerViewHolderI extends AbsViewHolder<ModuleResp> {
        public ShoppingCityResp resp;//第一条数据需要使用到

        public BannerViewHolderI(View itemView, ShoppingCityResp resp) {
            super(itemView);
            this.resp = resp;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(ModuleResp item, int position, Object... t) {
            // The root view is sized with the SP_16_9 specification through AdjustHelper before
            // the banner is filled.
            AdjustHelper.adustX(mRootView, 0, 1, position, AdjustHelper.Specification.SP_16_9, 0, true);
            Banner mBannerFuncLayout = findViewById(R.id.banner_func_layout);
            findViewById(R.id.notice_btn).setVisibility(View.GONE);

            banner(mBannerFuncLayout);
        }

        public void banner(Banner banner) {
            // Each banner's cover_url is collected in order. The click callback passes its
            // arguments and the original bannerResps to BannerJumps.
            List<BannerResp> bannerResps = resp.banner;
            List<String> banners = new ArrayList<>();
            for (BannerResp item : bannerResps)
                banners.add(item.cover_url);

            // When there are no covers, three fixed image URLs are shown instead, while the
            // bannerResps handed to BannerJumps stay empty.
            if (banners.isEmpty()) {
                banners.add("http://img.zcool.cn/community/0166c756e1427432f875520f7cc838.jpg");
                banners.add("http://img.zcool.cn/community/018fdb56e1428632f875520f7b67cb.jpg");
                banners.add("http://img.zcool.cn/community/01c8dc56e1428e6ac72531cbaa5f2c.jpg");
            }

            BannerHelper.of(mContext, banner, new CommonCallBackI() {
                @Override
                public void doCallback(Object... t) {
                    BannerJumps.bannerJumps(mContext, t, bannerResps);
                }
            }, true, banners);
        }

    }

    /**
     * The class is not static because bindData reads the outer adapter's mDataList.
     */
    private class ViewHolderX extends AbsViewHolder<ModuleResp> {

        /**
         * This is the column count for the goods grid inside each module row.
         */
        public int MAX_COLUME = 2;
        public int mPageType;

        public ViewHolderX(View itemView, int viewType) {
            super(itemView);
            mPageType = viewType;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(ModuleResp orderBean, int position, Object... t) {

            if (orderBean == null)
                return;

            IRecyclerView mListView = findViewById(R.id.list_view);
            mListView.doGridLayout(MAX_COLUME).doWhiteBg();
            mListView.setPadding(0, 0, 0, 0);

            //标题等
            CommHomeTitleLayout mHomeTitleFuncLayout = findViewById(R.id.home_title_func_layout);
            mHomeTitleFuncLayout.styleIII().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mHomeTitleFuncLayout.setDescTxt("热销精品").setImageResource(R.drawable.home_classify_icon);


            /**
             * 页面二的数据填充
             */
            List<Goods> id3List = ShoppingCityAdapt.this.mDataList.get(position).list;//商品
            step2(mListView, id3List);

            // The title's right text and its frame image both open the same module listing.
            mHomeTitleFuncLayout.mRightFuncTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToMore(orderBean.module_id);
                }
            });

            mHomeTitleFuncLayout.mFrameImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToMore(orderBean.module_id);
                }
            });
        }

        public void step2(IRecyclerView list, List<Goods> id2List) {
            // A new ShoppingCityTypeIIAdapt is created on every bind, so a recycled row does not
            // keep the previous module's goods.
            ShoppingCityTypeIIAdapt adapt = new ShoppingCityTypeIIAdapt(mContext, true, id2List);
            list.setAdapter(adapt);
        }

        //更多
        public void goToMore(int moduleId) {
            // The view type is passed to Tools.show. The detail screen then receives module_id
            // under key_int and true under key_boolean.
            Tools.show("更多:" + mPageType);
            Bundle bundle = new Bundle();
            bundle.putInt("key_int", moduleId);
            bundle.putBoolean("key_boolean", true);
            JumperHelper.launchActivity(mContext, ShoppingCityDetailsAct.class, bundle);
        }

    }

    /**
     * This holder binds no item data. It only wires the fixed shortcut entries at position 1, each
     * of which opens the detail screen with a fixed module id.
     */
    private static class ViewHolderI extends AbsViewHolder<BaseBean> {

        public ViewHolderI(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(BaseBean orderBean, int position, Object... t) {

            ShoppingCifyTypeILayout mShoppingCityItem1FuncLayout = findViewById(R.id.shopping_city_item1_func_layout);

            mShoppingCityItem1FuncLayout.mShoppingCityFunc1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToMore(5);
                }
            });

            mShoppingCityItem1FuncLayout.mShoppingCityFunc2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToMore(6);
                }
            });

            mShoppingCityItem1FuncLayout.mShoppingFunc1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToMore(1);
                }
            });

            mShoppingCityItem1FuncLayout.mShoppingFunc2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToMore(2);
                }
            });

            mShoppingCityItem1FuncLayout.mShoppingFunc3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToMore(3);
                }
            });

            mShoppingCityItem1FuncLayout.mShoppingFunc4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This entry requires login. A logged-out user gets HostHelper's login prompt
                    // and no navigation. A logged-in user opens module 6, the same id as the
                    // second city entry.
                    if (!HostHelper.getInstance().isLogin())
                        HostHelper.getInstance().showLogin();
                    else goToMore(6);
                }
            });

        }

        //更多
        public void goToMore(int moduleId) {
            // Unlike ViewHolderX.goToMore, this puts no key_boolean, so the detail screen gets
            // only key_int.
            Bundle bundle = new Bundle();
            bundle.putInt("key_int", moduleId);
            JumperHelper.launchActivity(mContext, ShoppingCityDetailsAct.class, bundle);
        }

    }

}
