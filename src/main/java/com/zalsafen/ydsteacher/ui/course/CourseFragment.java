/*
 * Hosts a two-tab pager with a title bar and underline indicator above it. initView finds the
 * pager and indicator and builds the page adapter. setViewsValue then fills the title list, wires
 * up the title bar, and only afterwards attaches the adapter to the pager. The title bar and the
 * pager drive each other: tapping a title selects its page, and the pager's scroll callbacks are
 * forwarded to the indicator so the underline follows swipes. The title list is state they share,
 * because the navigator adapter reads its size and entries, so it is filled before the navigator
 * is attached.
 */
package com.zalsafen.ydsteacher.ui.course;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.ui.fragment.BaseFragment;
import com.library.util.EventBusUtils;
import com.library.util.ScreenUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.course.adapter.CourseViewPageAdapter;
import com.zalsafen.ydsteacher.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseFragment extends BaseFragment {
    MyViewPager viewPage;
    private CommonNavigator mCommonNavigator;
    private MagicIndicator mMagicIndicator;
    /**
     * Tab titles that the navigator adapter reads by index; title i opens page i, so their order
     * must match the pages of the pager adapter.
     */
    public List<String> mDataList = new ArrayList<>();

    private CourseViewPageAdapter courseViewPageAdapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView() {
        viewPage = mRootView.findViewById(R.id.view_page);
        mMagicIndicator = mRootView.findViewById(R.id.magic_indicator);
        // The adapter uses the fragment's child manager, not the activity's fragment manager.
        courseViewPageAdapter = new CourseViewPageAdapter(getChildFragmentManager(),true);

    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        mDataList.add("我的课程");
        mDataList.add("我的视频");

        // Called after both titles are added, so getCount reports 2 when the navigator is attached
        // at the end of setMagicIndicator.
        setMagicIndicator();

        viewPage.setCanScrollble(true);
        viewPage.setAdapter(courseViewPageAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        int cmd = event.cmd;

        switch (cmd) {
        }
    }

    private void setMagicIndicator() {
        //初始化顶部导航
        mCommonNavigator = new CommonNavigator(mContext, true);
        // Recomputes the screen density with AutoSize so that sizes are based on a screen width of
        // 375 dp before the title views are built.
        AutoSize.autoConvertDensity(getActivity(), 375, true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 instead of failing when the list is null; with the two titles added
                // here, the bar shows two tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.transparent_black_70));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_black));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title index equals the page index, so tapping the second title shows
                        // the second page.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Lifts the underline 3 dp from the bottom edge; in MODE_EXACTLY its width is the
                // fixed 10 dp line width set below, not the width of the text.
                indicator.setYOffset(ScreenUtil.dp2px(mContext, 3));
                //模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //色
                indicator.setColors(mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getColor(R.color.color_313131));
                indicator.setRoundRadius(6);
                indicator.setLineWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
                indicator.setLineHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_3));

                return indicator;
            }
        });
        //设置滑动监听
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                mMagicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }

        });

        // Attached last, once the adapter and the pager listener are in place.
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    @Override
    public void onClickDispatch(View view) {
        switch (view.getId()) {
        }
    }
}
