/*
 * A vertical header view for a goods detail page, holding a picture banner, a video player, price,
 * sales and score texts, and lesson and info sections. fitDatas binds every child and seeds the
 * banner with three fixed images. Callers then chain the setters, each of which returns this, to
 * switch the header into a page variant. isBuyClassesPage shows the player and lesson views,
 * isBuyGoods and isRedeems shrink the cut-line view, and the text setters fill in price, score and
 * sales. fitPics rebuilds the banner with real image addresses. All setters assume fitDatas has
 * bound the views first.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;
import com.vise.log.Logger;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.imageviews.YuanJiaoImageView;
import sellelix.cn.trial.shoppingcity.BannerHelper;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

/**
 * 通用类型头
 */
public class GoodsDetailsTitleFunLayout extends BaseLinearViewGroup {
    public YuanJiaoImageView mPicFuncIv;
    public TextView mDescFunc1Tv, mDescFunc2Tv, mDescFunc3Tv, mDescFunc4Tv, mDescFunc5Tv, mSellNumTv, mOptScoreTv, mDescFunc33Tv, mLessonInfoNumsFuncTv;
    public TextView mCutLineFuncView, mHold, mLessonInfoNameFuncTv;
    public View mSpaceLayout, mDisplayFuncView, mMoresFuncLayout, mStep0FuncLayout;
    public LinearLayout mStep1FuncLayout, mStep2FuncLayout;
    public LinearLayout ll_become_teacher;
    public JZVideoPlayerStandard mPlayerFuncView;
    public Banner mPicsFuncIv;
    /**
     * Container whose child count decides whether the "more" entry is shown; see goToFengcai.
     */
    public XImageViewGroups mInfosFuncLayout;
    private View mSpaceLessonsPageView;

    public GoodsDetailsTitleFunLayout(Context context) {
        super(context);
    }

    public GoodsDetailsTitleFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailsTitleFunLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsDetailsTitleFunLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Sets a vertical orientation before the layout resource id is handed back.
        vertical();
        return R.layout.goods_detail_title_layout;
    }

    public GoodsDetailsTitleFunLayout isBuyClassesPage() {
        // The banner is made INVISIBLE rather than GONE, so it keeps its place in the layout while
        // the player covers the media area.
        mPlayerFuncView.setVisibility(VISIBLE);
        mPicsFuncIv.setVisibility(INVISIBLE);
        mStep0FuncLayout.setVisibility(VISIBLE);
        mLessonInfoNameFuncTv.setVisibility(VISIBLE);
        mLessonInfoNumsFuncTv.setVisibility(VISIBLE);
        mSpaceLessonsPageView.setVisibility(VISIBLE);
        mHold.setVisibility(VISIBLE);
        // mHold starts INVISIBLE in fitDatas, so this variant is the one shown here that reveals
        // it.
        mSpaceLayout.setVisibility(VISIBLE);
        mDescFunc4Tv.setVisibility(VISIBLE);
        // Sales count and score are hidden in the class-purchase variant.
        mSellNumTv.setVisibility(GONE);
        mOptScoreTv.setVisibility(GONE);
        return this;
    }

    public GoodsDetailsTitleFunLayout isBuyClassesPageDesc(String desc) {
        mCutLineFuncView.setText(desc);
        return this;
    }

    public GoodsDetailsTitleFunLayout isBuyClassesPageDescII(String desc) {
        // Puts the text in the price view but hides mDescFunc33Tv. mPriceTv does the opposite and
        // shows it again.
        mDescFunc3Tv.setText(desc);
        mDescFunc33Tv.setVisibility(GONE);
        return this;
    }

    @Override
    public void fitDatas() {
        mPicFuncIv = findViewById(R.id.pic_func_iv);
        mSpaceLayout = findViewById(R.id.space_layout);
        mStep0FuncLayout = findViewById(R.id.step0_func_layout);
        mSpaceLessonsPageView = findViewById(R.id.space_step0_view);
        mLessonInfoNumsFuncTv = findViewById(R.id.lesson_info_nums_func_tv);
        mDisplayFuncView = findViewById(R.id.display_view_layout);
        mPlayerFuncView = findViewById(R.id.player_func_layout);
        mPicsFuncIv = findViewById(R.id.pics_func_iv);
        mDescFunc1Tv = findViewById(R.id.desc_func1_tv);
        // Both fields point to the same view, so text set through either one changes the same
        // TextView.
        mDescFunc2Tv = mLessonInfoNameFuncTv = findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = findViewById(R.id.desc_func3_tv);
        mDescFunc33Tv = findViewById(R.id.desc_func33_tv);
        mDescFunc4Tv = findViewById(R.id.desc_func4_tv);
        mDescFunc5Tv = findViewById(R.id.desc_func5_tv);
        mSellNumTv = findViewById(R.id.sell_num_tv);
        mOptScoreTv = findViewById(R.id.opt_score_tv);
        mHold = findViewById(R.id.hold);
        // Hidden at start, but it still takes up space until isBuyClassesPage makes it visible.
        mHold.setVisibility(INVISIBLE);
        mCutLineFuncView = findViewById(R.id.cut_line_func_view);
        mStep1FuncLayout = findViewById(R.id.step1_func_layout);
        mStep2FuncLayout = findViewById(R.id.step2_func_layout);
        ll_become_teacher = findViewById(R.id.ll_become_teacher);
        mInfosFuncLayout = findViewById(R.id.infos_func_layout);
        mMoresFuncLayout = findViewById(R.id.more_func_iv);

        List<String> imgs = new ArrayList<>();
        imgs.add("http://img.zcool.cn/community/0166c756e1427432f875520f7cc838.jpg");
        imgs.add("http://img.zcool.cn/community/018fdb56e1428632f875520f7b67cb.jpg");
        imgs.add("http://img.zcool.cn/community/01c8dc56e1428e6ac72531cbaa5f2c.jpg");

        // Placeholder images with a click callback that does nothing. fitPics later replaces them
        // with a real list.
        BannerHelper.of(mContext, mPicsFuncIv, new CommonCallBackI() {
            @Override
            public void doCallback(Object... html) {

            }
        }, true, imgs);
    }

    /**
     * 已购商品
     */
    public GoodsDetailsTitleFunLayout isBuyGoods() {
        // Marks a purchased item by tinting the step-2 block and setting the cut-line view to the
        // px20 height.
        mStep2FuncLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_fffcf5));
        adjust(mCutLineFuncView, R.dimen.px20);
        return this;
    }

    public GoodsDetailsTitleFunLayout isRedeems() {
        adjust(mCutLineFuncView, R.dimen.px20);
        return this;
    }

    public GoodsDetailsTitleFunLayout goToFengcai(View.OnClickListener listener) {
        // The "more" entry and its click listener are set only when the info container has at
        // least one child. With no children it is GONE and no listener is attached.
        if (mInfosFuncLayout.getChildCount() > 0) {
            mMoresFuncLayout.setVisibility(VISIBLE);
            mMoresFuncLayout.setOnClickListener(listener);
            mInfosFuncLayout.setOnClickListener(listener);
        } else {
            mMoresFuncLayout.setVisibility(GONE);
        }
        return this;
    }

    public GoodsDetailsTitleFunLayout hideStpe2() {
        mStep2FuncLayout.setVisibility(GONE);
        return this;
    }

    public GoodsDetailsTitleFunLayout hideDescFunc5() {
        mDescFunc5Tv.setVisibility(GONE);
        return this;
    }

    public GoodsDetailsTitleFunLayout showDescFunc5() {
        mDescFunc5Tv.setVisibility(VISIBLE);
        return this;
    }

    public GoodsDetailsTitleFunLayout mOptScoreTv(String s) {
        // For example, s = "30" gives "可获得30袋鼠币". The "more" layout becomes INVISIBLE, so it keeps
        // its space.
        mOptScoreTv.setText("可获得" + s + "袋鼠币");
        mMoresFuncLayout.setVisibility(INVISIBLE);
        return this;
    }

    public GoodsDetailsTitleFunLayout mPriceTv(String s) {
        try {
            // Removes every "￥" sign, so "￥99.00" becomes "99.00". Any exception, such as one from
            // a null s, is swallowed and leaves the old text. mDescFunc33Tv is shown in either
            // case.
            mDescFunc3Tv.setText(s.replaceAll("￥", ""));
        } catch (Exception e) {
        }
        mDescFunc33Tv.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Changes only the height of the view, setting it to the dimension resource id as converted by
     * ResLibConfig.px. It does nothing when the view or its layout params are null, and the cast
     * requires the params to be MarginLayoutParams.
     */
    public void adjust(View view, int id) {
        if (view != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ResLibConfig.px(mContext, id);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public GoodsDetailsTitleFunLayout mSellNumTv(int num) {
        // For example, num = 12 gives "已售12".
        mSellNumTv.setText("已售" + num);
        return this;
    }

    List<ImageView> imageViews = new ArrayList<>();
    public BannerPagerAdapter mBannerPagerAdapter;

    public GoodsDetailsTitleFunLayout fitPics(List<String> mPics) {
        // Empties the list that BannerPagerAdapter reads from, so an adapter built on it reports
        // zero pages after this call.
        imageViews.clear();
        BannerHelper.of(mContext, mPicsFuncIv, new CommonCallBackI() {
            @Override
            public void doCallback(Object... html) {
                if (html != null && html.length > 0) {
                    // The first callback argument is cast to int as the tapped page position, and
                    // is only logged.
                    int position = (int) html[0];
                    Logger.e(TAG, "你点击了" + position);
                }
            }
        }, false, mPics);
        return this;
    }


    /**
     * Pager adapter that pages over the ImageView objects already in imageViews, instead of
     * building new views.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        //object:代表的是上面instantiateItem返回的内容
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored ImageView itself is added and returned as the page key. That is why
            // isViewFromObject can compare by identity and destroyItem can remove the key as a
            // View.
            ImageView iv = imageViews.get(position);
            container.addView(iv);
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
