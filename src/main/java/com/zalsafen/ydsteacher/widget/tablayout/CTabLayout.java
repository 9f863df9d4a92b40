/*
 * Shows a row of equal-width text tabs built from a list of labels, with an indicator image that
 * slides under the selected tab. bindData and selectPosition defer their work with post so it runs
 * after layout, when getWidth is known. bindDataInternal rebuilds the tabs and places the line
 * under tab 0 without animation. Clicks and selectPosition both go through moveLine, which moves
 * the selected state, records mCurrentPosition and shifts the line's left margin, while only
 * clicks reach the listener.
 */
package com.zalsafen.ydsteacher.widget.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

import java.util.List;

public class CTabLayout extends LinearLayout {
    /**
     * Shared by every tab view; bindDataInternal overwrites its width, and moveLine reads that
     * width to place the line.
     */
    private LinearLayout.LayoutParams mItemParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    private LinearLayout mBodyLl;
    private ImageView mLineIv;
    private LayoutParams mLineParams;

    public CTabLayout(Context context) {
        this(context, null);
    }

    public CTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_ctablayout, this);
        mBodyLl = findViewById(R.id.body_ll);
        mLineIv = findViewById(R.id.line_iv);
        mLineParams = (LayoutParams) mLineIv.getLayoutParams();
    }

    public void bindData(final List<String> list) {
        // Null or empty input leaves the existing tabs and line untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        // Deferred so getWidth reflects the laid-out size; before layout it is 0, and every tab
        // would get zero width.
        post(new Runnable() {
            @Override
            public void run() {
                bindDataInternal(list);
            }
        });
    }

    private void bindDataInternal(List<String> list) {
        // Integer division: a 1000 px wide view with 3 labels gives 333 px tabs, leaving 1 px
        // unused at the end.
        mItemParams.width = getWidth() / list.size();
        mBodyLl.removeAllViews();
        // Reset before moveLine(0, false) so the deselect step points at a child that exists in
        // the rebuilt row.
        mCurrentPosition = 0;
        for (int index = 0; index < list.size(); index++) {
            TextView textView = createTextView();
            textView.setText(list.get(index));
            textView.setLayoutParams(mItemParams);
            textView.setSelected(false);
            final int position = index;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveLine(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }

                }
            });
            mBodyLl.addView(textView);
        }
        mLineIv.setVisibility(View.VISIBLE);
        moveLine(0, false);

    }

    private int mTabItemResId = R.layout.view_ctab_item;
    private int mCurrentPosition = 0;

    private TextView createTextView() {
        // Inflated with a null parent, so layout params from the item XML root are dropped and
        // mItemParams is set on it afterwards.
        return (TextView) LayoutInflater.from(getContext()).inflate(mTabItemResId, null);
    }

    public void selectPosition(final int position) {
        // Posted like bindData, so a selection made right after bindData runs once the tabs exist.
        post(new Runnable() {
            @Override
            public void run() {
                moveLine(position);
            }
        });
    }

    private ValueAnimator mAnimator;

    private void moveLine(int position) {
        moveLine(position, true);
    }

    private void moveLine(int position, boolean isAnimation) {
        // Cancelled first so a running animation cannot keep writing an older target margin after
        // the new move starts.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Both position and mCurrentPosition must be valid child indexes here, since the returned
        // child is used directly.
        mBodyLl.getChildAt(mCurrentPosition).setSelected(false);
        mBodyLl.getChildAt(position).setSelected(true);
        mCurrentPosition = position;

        mLineIv.measure(0, 0);
        measure(0,0);
        // Before the line has been laid out its width is 0, so the width measured just above
        // stands in.
        int lineW = mLineIv.getWidth() == 0 ? mLineIv.getMeasuredWidth() : mLineIv.getWidth();
        // Centres the line under the tab: with 333 px tabs and a 40 px line, position 2 gives 666
        // + 146 = 812.
        int left = position * mItemParams.width + (mItemParams.width - lineW) / 2;
        if (isAnimation) {
            // Starts from the current margin, so the line always slides from where it sits now.
            mAnimator = ValueAnimator.ofInt(mLineParams.leftMargin, left);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int moveTo = (int) animation.getAnimatedValue();
                    mLineParams.leftMargin = moveTo;
                    mLineIv.setLayoutParams(mLineParams);
                }

            });
            mAnimator.start();
        } else {
            mLineParams.leftMargin = left;
            mLineIv.setLayoutParams(mLineParams);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickable) {
        mOnItemClickListener = clickable;
    }

    /**
     * Receives the clicked tab view and its index in the bound list.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
