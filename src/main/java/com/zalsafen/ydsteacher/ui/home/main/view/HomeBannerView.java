/*
 * Wraps a BannerView as a home-screen section. bindData turns a list of BannerBean into cover URLs
 * for the pager, sets a 20 dp page margin, hides the page dots and routes each tap back to the
 * matching bean through BannerBean.onBannerClick. The owner calls onDestroy to pass teardown on to
 * the inner banner.
 */
package com.zalsafen.ydsteacher.ui.home.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.base.ui.view.BaseLinearLayout;
import com.library.util.DeviceUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.widget.viewpager.beanner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends BaseLinearLayout {
    private BannerView mBannerView;


    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mBannerView = (BannerView) findViewById(R.id.item_banner_view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {

    }

    public void bindData(List<BannerBean> bannerData) {
        if (bannerData == null) return;
        setBannerData(bannerData);
    }

    /**
     * The URL list is built in the same order as data, so a clicked position indexes straight back
     * into data; for example, a tap on page 2 reads data.get(2). The listener captures this final
     * list rather than a copy.
     */
    private void setBannerData(final List<BannerBean> data) {
        if (data == null) return;
        List<String> dataList = new ArrayList<>();
        for (BannerBean bean : data) {
            dataList.add(bean.getCover_url());
        }

        // dip2px converts 20 dp to pixels for the current screen density before the margin is
        // applied.
        mBannerView.setPageMargin((int) DeviceUtils.dip2px(getContext(), 20));
        mBannerView.bindData(dataList)
                .setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
                    @Override
                    public void onBannerItemClick(View view, int position) {
                        BannerBean bean = data.get(position);
                        BannerBean.onBannerClick(bean);
                    }
                })
                .setDotVisibility(View.INVISIBLE);

    }

    public void onDestroy() {
        mBannerView.onDestroy();
    }
}
