/*
 * Base screen that puts a tab strip above a swipeable pager, using one fixed layout. initView
 * looks up the views, creates the navigator, then calls the subclass hook initViews, then attaches
 * the title adapter and links pager and indicator. The adapter reads mDataList lazily, so titles
 * filled in during initViews are shown. Swipes flow from the pager to the indicator, and taps on a
 * title flow back to the pager through setCurrentItem.
 */
package com.base.ui.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.zalsafen.common.widget.CommonViewPagerAdapter;
import cn.zalsafen.common.widget.MyViewPager;

import com.base.R;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.common.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import ss.com.reslib.ResLibConfig;

public abstract class BaseViewpagersAct<B extends BaseBean, P extends IBaseMvpPresenter> extends BaseActivityWrap<B, P> implements ViewPager.OnPageChangeListener{

    public View mNavigationFuncLayout;
    public MagicIndicator mMagicIndicator;
    public MyViewPager mCommonViewpager;
    public CommonNavigator mCommonNavigator;
    /**
     * Tab titles: getCount uses its size for the number of tabs, and each entry becomes the text
     * of the title at the same index.
     */
    public List<String> mDataList = new ArrayList<>();
    public CommonViewPagerAdapter mCommonViewPagerAdapter;
    /**
     * Read only once, inside initView, where its negation is passed to the navigator constructor,
     * so changes made after that have no effect.
     */
    public boolean manyTitles = false;
    public View mPagesSpaceFuncView;

    public void hideNavigations() {
        // The null check lets this run safely before initView has looked up the views.
        if (mNavigationFuncLayout != null) {
            mNavigationFuncLayout.setVisibility(View.GONE);
        }
    }

    public void showDefSpace() {
        // Uses the px40 dimension as the spacer height.
        showSpace(R.dimen.px40);
    }

    public void showSpace(int dimenResId) {
        if (mPagesSpaceFuncView != null) {
            mPagesSpaceFuncView.setVisibility(View.VISIBLE);
            // The cast assumes the spacer's parent supplies margin layout params; the height is
            // changed only when params exist.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mPagesSpaceFuncView.getLayoutParams();
            if (layoutParams != null) {
                // ResLibConfig.px turns the dimension resource into a pixel height for the current
                // context.
                layoutParams.height = ResLibConfig.px(mContext, dimenResId);
            }
            mPagesSpaceFuncView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.common_viewpagers_layout;
    }

    @Override
    public void initView() {
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mNavigationFuncLayout = findViewById(R.id.navigation_func_layout);
        mPagesSpaceFuncView = findViewById(R.id.pages_space_func_layout);
        mCommonViewpager = (MyViewPager) findViewById(R.id.vp_viewpager);
        // Created before initViews so a subclass can still adjust the navigator and fill mDataList
        // before the adapter is attached.
        mCommonNavigator = new CommonNavigator(mContext, !manyTitles);
        initViews();
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero tabs rather than an exception.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                // The index comes from the navigator and is below getCount, so it stays in range
                // while the list is unchanged.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index moves the pager, whose listener then updates the
                        // indicator, so a tap and a swipe end in the same state.
                        setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Zero offset keeps the line on the strip's bottom edge.
                indicator.setYOffset(0);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mContext.getResources().getColor(R.color.color_ffce00), mContext.getResources().getColor(R.color.color_ffce00));
                // A radius of 100 is well over half the 3dp line height, so the line ends are
                // fully rounded.
                indicator.setRoundRadius(100);
                // The exact mode makes the line a fixed 15dp wide instead of matching the title
                // width.
                indicator.setLineWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
                indicator.setLineHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_3));
                return indicator;
            }
        });

        // Forwards every pager callback so the indicator tracks the drag offset as well as the
        // final page.
        mCommonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Set after the adapter is attached, so the indicator builds its titles from a ready
        // adapter.
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    public void setCurrentItem(int index) {
        if (mCommonViewpager != null) {
            mCommonViewpager.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Subclass hook that runs inside initView once the views exist, before the title adapter is
     * attached.
     */
    public abstract void initViews();
}
