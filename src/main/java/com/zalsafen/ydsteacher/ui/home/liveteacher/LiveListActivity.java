/*
 * Shows live items as a two-column grid under a banner header. initView inflates the header and
 * its banner, and setViewsValue attaches them, sets up the adapter and grid spacing, and starts
 * the first load through the presenter. The presenter's response fills the banner through
 * loadBannerCallback and the rows through the base list view. loginIM sends the saved user's id to
 * the presenter, or opens the login screen when no one is logged in.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.LocalSaveServHelper;
import com.library.util.DeviceUtils;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.bean.local.LiveBean;
import com.zalsafen.ydsteacher.ui.home.liveteacher.adapter.LiveListAdapter;
import com.zalsafen.ydsteacher.ui.home.liveteacher.adapter.OnHomeLiveAdapterListener;
import com.zalsafen.ydsteacher.ui.home.liveteacher.logic.ILiveTeacherContract;
import com.zalsafen.ydsteacher.ui.home.liveteacher.logic.LiveTeacherPresenter;
import com.zalsafen.ydsteacher.widget.recyclerview.GridSpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import ent.zalsafen.cn.registers.LoginsActivity;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播老师
 */

@Presenter(value = {LiveTeacherPresenter.class})
public class LiveListActivity extends BaseRecyclerViewActivity<LiveBean, ILiveTeacherContract.IPresenter> implements ILiveTeacherContract.IView<LiveBean> {


    private View mHeaderView;
    private Banner mBannerView;
    // Filled by loginIM from saved login data, and null before that.
    private UserInfosResp userInfos;
    private LiveBean currentLiveBean;


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Created on the first call and reused afterwards, so every call returns the same adapter.
        if (mAdapter == null) {
            mAdapter = new LiveListAdapter(mContext);
        }
        return mAdapter;
    }

    @Override
    public void initView() {
        // With a null parent, the layout_ attributes on the layout file's root are not applied at
        // inflation.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_home_live_teacher_header, null);
        mBannerView = mHeaderView.findViewById(R.id.item_header_banner_view);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.home_live_title);
        getRecyclerView().addHeaderView(mHeaderView);
        // Load-more is off, so scrolling to the end triggers no further load.
        getRecyclerView().setLoadingMoreEnabled(false);
        setupAdapter();
        setRecyclerViewParams();
        initData(false);
        getRecyclerView().showRefresh();

        ((LiveListAdapter) getAdapter()).setOnHomeLiveAdapterListener(new OnHomeLiveAdapterListener() {

            // Rows get this listener only if their holders are built after it is set, because each
            // holder keeps the listener it was given when it was created.
            @Override
            public void setOnItemClickListener(LiveBean mLiveBean) {

            }
        });
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_live_teacher_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }


    // When no one is logged in, it opens the login screen and stops. When the saved user is
    // missing, it stops silently. Otherwise the user id goes to the presenter.
    private void loginIM() {

        //是否去登录
        if (!LocalSaveServHelper.isLogin(mContext)) {
            JumperHelper.launchActivity(mContext, LoginsActivity.class);
            return;
        }

        userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if (userInfos == null) {
            return;
        }

        getPresenter().getLoginIM(userInfos.user_id);
    }


    /**
     * 设置参数
     */
    private void setRecyclerViewParams() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        getRecyclerView().setLayoutManager(gridLayoutManager);

        // 每个条目之间的间隔
        int dimensionPixelSize = (int) DeviceUtils.dip2px(mContext, 10);
        // The spacing is set in dp: 10 for padding, 15 for both horizontal values and 20 vertical.
        // The int cast drops any fraction of the converted value, so 37.5 px becomes 37.
        int spaceHeight = (int) DeviceUtils.dip2px(mContext, 20);
        int spaceWidth = (int) DeviceUtils.dip2px(mContext, 15);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spaceWidth, spaceWidth, 0, spaceHeight).setPadding(dimensionPixelSize));

    }


    @Override
    public void loadBannerCallback(final List<BannerBean> data) {
        // A null list leaves the banner as it was; an empty list still reaches setImages and
        // start.
        if (data == null) {
            return;
        }

        // The URLs keep the order of data, so a banner position equals the index used in the click
        // handler below.
        List<String> urls = new ArrayList<>();
        for (BannerBean mBannerBean : data) {
            urls.add(mBannerBean.getCover_url());
        }

        mBannerView.setImages(urls);

        mBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 拉伸铺满
                // path arrives as an Object and is turned into a string by concatenation, so a
                // null path becomes the text null.
                com.library.util.glide.ImageLoader.setImage(LiveListActivity.this.mContext, imageView, path + "", 0, false);
            }
        });
        // With auto play off, the 3000 ms delay set below does not move pages on its own.
        mBannerView.isAutoPlay(false);
        mBannerView.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        mBannerView.setDelayTime(3000);
        mBannerView.start();
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Toast.makeText(mContext, "position:" + position, Toast.LENGTH_SHORT).show();
                // Shows the tapped position in a short toast, then hands the matching BannerBean
                // to BannerBean.onBannerClick.
                BannerBean.onBannerClick(data.get(position));
            }
        });
    }


}
