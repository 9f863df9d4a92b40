/*
 * Image carousel built from a ViewPager of ImageViews and a row of dot Views over its bottom edge.
 * bindData fills both from a URL list and starts a Runnable on the main-thread Handler that
 * advances one page every INTERVAL and posts itself again. Page changes, whether from a swipe or
 * the timer, recolour the dots through the page listener. onDestroy cancels that Runnable and
 * clears the click listener.
 */
package com.zalsafen.ydsteacher.widget.viewpager.beanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.util.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: pages through image URLs every 3 seconds, with position dots at the bottom.
 */
public class BannerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager mViewPager;
    private final LinearLayout mDotLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mUrls = new ArrayList<>();
    private OnBannerItemClickListener mListener;

    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            // With one page or none the Runnable neither moves nor reposts, so the loop ends
            // there.
            if (mUrls.size() > 1) {
                // Wraps with modulo: with 3 URLs the pages go 0, 1, 2, 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mUrls.size());
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotLayout = new LinearLayout(context);
        mDotLayout.setGravity(Gravity.CENTER);
        LayoutParams dotParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dotParams.bottomMargin = dp(8);
        addView(mDotLayout, dotParams);
        // Keeps the dots in step with the page, whether it was swiped or moved by mAutoScroll.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setPageMargin(int marginPixels) {
        mViewPager.setPageMargin(marginPixels);
    }

    /**
     * Replaces the pages with the given URLs and restarts the auto scroll from page 0.
     */
    public BannerView bindData(List<String> urls) {
        // Cancels any pending step first; without this, each bindData call would start another
        // chain and the pager would advance several times per interval.
        mHandler.removeCallbacks(mAutoScroll);
        mUrls.clear();
        mUrls.addAll(urls);
        // A new adapter on each call makes the pager drop the old pages and show the new list.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Pages are created as the pager needs them, and each one loads its URL through
                // ImageLoader.
                ImageLoader.loadImage(iv, mUrls.get(position));
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the page index captured when this page was created, which
                        // matches its index in mUrls.
                        if (mListener != null) mListener.onBannerItemClick(v, position);
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, since isViewFromObject treats the
                // view itself as the page key.
                container.removeView((View) object);
            }
        });
        mDotLayout.removeAllViews();
        // One 6dp dot with 3dp side margins per URL; selectDot sets their colours.
        for (int i = 0; i < mUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mDotLayout.addView(dot, lp);
        }
        // Highlights the first dot to match the page shown after the adapter is set.
        selectDot(0);
        mHandler.postDelayed(mAutoScroll, INTERVAL);
        return this;
    }

    public BannerView setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public BannerView setDotVisibility(int visibility) {
        mDotLayout.setVisibility(visibility);
        return this;
    }

    /**
     * Stops the auto scroll; call when the owner goes away.
     */
    public void onDestroy() {
        // The main-Looper Handler holds the posted Runnable, which refers to this view, so it
        // keeps firing until it is removed here.
        mHandler.removeCallbacks(mAutoScroll);
        mListener = null;
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            // Builds a new oval drawable for each dot on every call: white for the selected index,
            // translucent white for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            mDotLayout.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int dp) {
        // Converts dp to whole pixels by truncating: 3dp at density 1.5 gives 4.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public interface OnBannerItemClickListener {
        void onBannerItemClick(View view, int position);
    }
}
