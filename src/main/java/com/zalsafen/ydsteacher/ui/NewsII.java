/*
 * Scrolls one line of text across the view as a marquee by animating the scroll position of an
 * inner layout. pushContent stores the items, and mCurrent picks which one fitContent shows.
 * doAnims either builds the animator directly or posts mTask, which measures the text after layout
 * and sizes the scroll range. start configures the animator and attaches one update listener and
 * one end listener. The end listener advances mCurrent and reports it to the registered
 * AnimationEnd.
 */
package com.zalsafen.ydsteacher.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

import java.util.ArrayList;
import java.util.List;

public class NewsII extends LinearLayout {
    public TextView mNews;
    private LinearLayout mNewsParentLayout;
    public int HEIGHT = 85;

    public int DEF_COLOR = Color.parseColor("#B3000000");
    /**
     * Initial text set in init and shown until fitContent replaces it.
     */
    public String source = "大王叫我来巡山打赏了小个子也能成片天20金币";
    /**
     * Length in milliseconds of one scroll pass, applied in start.
     */
    public int DURATION = 8000;

    /**
     * Extra gap added to the measured width in mTask; because it is a float, the sum is truncated
     * when stored into the int mNewsWidth.
     */
    public float padding = 1;
    public int mDrawableWidth;
    /**
     * mWidth is the scroll start distance and only grows in mTask; mNewsWidth is the current text
     * width plus the drawable width and padding.
     */
    public int mWidth = 0, mNewsWidth;

    /**
     * Only 0 is handled: both the text update in fitContent and the scrolling in the update
     * listener require it.
     */
    private int mTaskType = 0;
    private int DEF_HIGHT_COLOR = Color.parseColor("#FFB800");


    /**
     * Runs posted on mNews so getWidth reflects layout, and takes the larger of the laid-out width
     * and the painted text width. For example, text of 300 px in a 250 px view with a drawable of
     * 20 and padding 1 gives mNewsWidth 321, and with a smaller mWidth the scroll runs from -321
     * to 321.
     */
    public Runnable mTask = new Runnable() {
        @Override
        public void run() {
            fitContent();
            String trim = mNews.getText().toString();
            int len = (int) mNews.getPaint().measureText(trim, 0, trim.length());

            mNewsWidth = mNews.getWidth();
            if (mNewsWidth < len) {
                mNewsWidth = len;
            }
            mNewsWidth += mDrawableWidth + padding;

            if (mWidth < mNewsWidth) {
                mWidth = mNewsWidth;
            }
            // A negative scrollTo x shifts the content right, so the text starts mWidth px to the
            // right of its place and ends mNewsWidth px to the left of it.
            mValueAnimatorCompat = ValueAnimator.ofInt(-mWidth, mNewsWidth);
            start();
        }
    };

    private ValueAnimator mValueAnimatorCompat;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private Animator.AnimatorListener mEndListener;
    public AnimationEnd mAnimationEnd;
    /**
     * Index into mContents of the shown item; the end listener raises it and pushContent resets
     * it.
     */
    public int mCurrent = 0;
    public boolean isLoop = true;
    List<MarqueeResp> mContents = new ArrayList<>();
    /**
     * Makes doAnims rebuild the animator even when one exists; doAnims() sets it and nothing in
     * this class clears it.
     */
    public boolean force;
    public Context mContext;
    public int moveX;

    public class MarqueeResp {
        public MarqueeResp() {
        }
        public MarqueeResp(String action) {
            this.action = action;
        }
        public String action;
    }

    public NewsII(Context context) {
        super(context);
        init(context);
    }

    public NewsII(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsII(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewsII(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        inflate(context, R.layout.news, this);
        mNews = (TextView) findViewById(R.id.news);
        mNewsParentLayout = (LinearLayout) findViewById(R.id.parent_layout);
        mNews.setText(source);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public ValueAnimator obt() {
        return mValueAnimatorCompat;
    }

    /**
     * Treats the image source as an integer drawable resource id, so a non-numeric source makes
     * parseInt throw; the bounds are set to the drawable's intrinsic size.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            int id = Integer.parseInt(s);
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * Shows mContents[mCurrent] only while mCurrent is in range; once it is past the end, the
     * previous text stays.
     */
    private void fitContent() {
        if (mContents != null && !mContents.isEmpty()) {
            if (mCurrent <= mContents.size() - 1) {
                MarqueeResp result = mContents.get(mCurrent);
                if (result != null && mTaskType == 0) {
                    mNews.setText("" + result.action);
                }
            }
        }
    }

    /**
     * A non-zero gravity with mNews present defers to mTask, which measures and starts the
     * animator itself; gravity 0 builds a -mWidth to mWidth range from the current mWidth, which
     * is 0 until mTask has run.
     */
    public NewsII doAnims(int gravity) {
        if (mValueAnimatorCompat == null || force) {
            int animEnd = mWidth;
            if (gravity != 0) {
                if (mNews != null) {
                    mNews.post(mTask);
                    return this;
                } else{
                    mValueAnimatorCompat = ValueAnimator.ofInt(-animEnd, animEnd);
                }
            } else {
                mValueAnimatorCompat = ValueAnimator.ofInt(-animEnd, animEnd);
            }
        }
        // Also reached with an existing animator when force is false, which restarts that animator
        // with fresh settings and listeners.
        start();
        return this;
    }

    /**
     * Requires mValueAnimatorCompat to be set. It removes the previous listeners before adding new
     * ones, so repeated calls do not stack update or end callbacks on the same animator.
     */
    private void start() {
        if (mValueAnimatorCompat.isRunning()) {
            mValueAnimatorCompat.cancel();
        }
        // -1 is ValueAnimator.INFINITE, so a looping marquee reaches onAnimationEnd only when
        // stopped.
        if (isLoop)
            mValueAnimatorCompat.setRepeatCount(-1);
        mValueAnimatorCompat.setDuration(DURATION);
        mValueAnimatorCompat.setInterpolator(new LinearInterpolator());
        if (mUpdateListener != null)
            mValueAnimatorCompat.removeUpdateListener(mUpdateListener);
        if (mEndListener != null)
            mValueAnimatorCompat.removeListener(mEndListener);
        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimatorCompat) {
                moveX = (int) valueAnimatorCompat.getAnimatedValue();
                // Makes the view visible on the first frame, so a view hidden as GONE appears once
                // scrolling begins.
                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                }

                if (mTaskType == 0)
                    mNewsParentLayout.scrollTo(moveX, 0);
            }
        };
        mValueAnimatorCompat.addUpdateListener(mUpdateListener);
        mEndListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Advances mCurrent only when a listener is registered, and passes the new index
                // so the owner can push the next item.
                if (mAnimationEnd != null) {
                    mCurrent ++;
                    mAnimationEnd.doAnimationEndCallback(mCurrent);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        mValueAnimatorCompat.addListener(mEndListener);
        mValueAnimatorCompat.start();
    }

    /**
     * Reuses the current list object and clears it so it holds only this one item.
     */
    public NewsII pushContent(String l) {
        //事先判断
        if (mContents == null)
            mContents = new ArrayList<>();
        mContents.clear();
        mContents.add(new MarqueeResp(l));
        return pushContent(mContents);
    }

    /**
     * Stores the given list itself and restarts from index 0; the text changes on the next mTask
     * run, not here.
     */
    public NewsII pushContent(List<MarqueeResp> list) {
        mContents = list;
        if (mCurrent != 0)
            mCurrent = 0;
        return this;
    }

    /**
     * Forces a rebuild through mTask, which remeasures the current item.
     */
    public NewsII doAnims() {
        force = true;
        return doAnims(-1);
    }

    public interface AnimationEnd {
        void doAnimationEndCallback(int call);
    }

    public NewsII pushCallback(AnimationEnd endAnimation) {
        mAnimationEnd = endAnimation;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a running animator so it stops scrolling the layout once the view leaves the
        // window.
        if (mValueAnimatorCompat != null && mValueAnimatorCompat.isRunning()) {
            mValueAnimatorCompat.cancel();
        }
        super.onDetachedFromWindow();
    }

}
