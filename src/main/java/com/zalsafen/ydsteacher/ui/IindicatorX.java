/*
 * Builds a horizontally scrollable row of text items with a coloured marker view that slides under
 * the selected item. Strings passed to addViews become TextViews whose ids equal their indexes.
 * After the next layout, calc measures each item, fills positions and attaches click handling.
 * doAnims then greys every item, darkens the selected one and animates the marker's left margin
 * between the pivotX values stored in positions. mCurrIndex is shared between calls and holds
 * where the marker currently sits.
 */
package com.zalsafen.ydsteacher.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

import java.util.List;

/**
 * <h1>顶部可滑动，按照文本流浅摇摆效果的IindicatorX</h1>
 */
public class IindicatorX extends HorizontalScrollView {

    /**
     * When true and all items fit inside the view, calc pads the left edge so the row sits
     * centred, and places the marker by margin instead of by offset.
     */
    public boolean centerShow = false;

    private View mAchorView;

    private LinearLayout mContentLayout;

    public ClickCallback mClickCallback;

    /**
     * Index the marker currently sits under; doAnims reads it as the animation start and
     * overwrites it with the target before the slide finishes.
     */
    public int mCurrIndex = 0;

    public int mDesIndex ;

    /**
     * One entry per child, built in calc's posted runnable; it stays null until that runnable has
     * run.
     */
    public Position[] positions;

    /**
     * Horizontal geometry of one item in content coordinates: start and end are its left and right
     * edges, and pivotX is the marker's left margin that centres it under the item.
     */
    public class Position {
        int start;
        int end;
        int index;
        int width;
        int pivotX;

        @Override
        public String toString() {
            return "Position{" +
                    "start=" + start +
                    ", end=" + end +
                    ", index=" + index +
                    ", width=" + width +
                    ", pivotX=" + pivotX +
                    '}';
        }
    }

    public IindicatorX(Context context) {
        super(context);
        init(context);
    }

    public IindicatorX(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IindicatorX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IindicatorX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates into this scroll view itself, so content_layout and achor_view must exist in
     * R.layout.indicator_layouts.
     */
    public void init(Context context) {
        inflate(context,R.layout.indicator_layouts,this);
        mContentLayout = (LinearLayout) findViewById(R.id.content_layout);
        mAchorView = (View) findViewById(R.id.achor_view);
        mAchorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_D6A96D));
    }

    public void bindData(List<String> list) {
        addViews(list);
    }

    public void setOnItemClickListener(ClickCallback callback) {
        mClickCallback = callback;
    }

    public void addViews(List<String> newsList) {
        if (newsList == null) return;
        addViews(newsList.toArray(new String[newsList.size()]));
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating; at density
     * 1.5, 15 dp gives 22.5 + 0.5 and so 23 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * Replaces all items with one new TextView per string; each view's id is its index, which the
     * click listener later reports as the selected position.
     */
    public IindicatorX addViews(String... newsList) {
        if (newsList == null) return this;
        mContentLayout.removeAllViews();

        for (int i = 0 ; i < newsList.length; i ++) {
            TextView tv = new TextView(getContext());
            int x = dip2px(15);
            int y = dip2px(10);
            // Padding is 15 dp on each side and 10 dp on top, with the bottom getting half of
            // that, 5 dp.
            tv.setPadding(x,y,x,y/2);
            tv.setText(newsList[i]);
            tv.setId(i);
            mContentLayout.addView(tv);
        }

        // Widths are not measured yet at this point, so calc defers the position work until after
        // layout.
        calc();
        return this;
    }

    /**
     * Uses post so the work runs after the next layout pass, when measured widths exist; it builds
     * positions, wires clicks and puts the marker under item 0.
     */
    public void calc() {
        mContentLayout.post(new Runnable() {
            @Override
            public void run() {
                int measuredWidth = getMeasuredWidth();
                int achorWidth = mAchorView.getMeasuredWidth();

                System.out.println("|||"+achorWidth);

                int childCount = mContentLayout.getChildCount();
                positions = new Position[childCount];

                for (int i = 0 ; i < childCount; i ++) {
                    View cv = mContentLayout.getChildAt(i);
                    int itemWidth = cv.getMeasuredWidth();
                    Position p = new Position();
                    p.width = itemWidth;
                    p.index = i;
                    positions[i] = p;

                    // A registered ClickCallback takes over the tap completely, so the marker does
                    // not move unless the callback owner calls selectPosition.
                    cv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mClickCallback != null) {
                               mClickCallback.doCallback(v.getId());
                            }else {
                                logical(v);
                            }
                        }
                    });
                }

                //计算内容测量长度
                calcPositions(positions.length - 1,positions,achorWidth);

                System.out.println("measuredWidth:" + measuredWidth);
                System.out.println("end:"+positions[positions.length - 1].end);
                // Centring applies only when the last item's end is less than the view width; for
                // example, a view of 400 with an end of 300 gives a left padding of 50.
                if (measuredWidth > positions[positions.length - 1].end && centerShow) {
                    setPadding((measuredWidth - positions[positions.length - 1].end) / 2 ,0,0,0);

                    ViewGroup.MarginLayoutParams params = (MarginLayoutParams) mAchorView.getLayoutParams();
                    params.leftMargin = positions[0].pivotX;
                    mAchorView.setLayoutParams(params);
                } else {
                    // Without centring, the marker is shifted by item 0's pivotX directly rather
                    // than through its layout params.
                    mAchorView.offsetLeftAndRight(positions[0].pivotX);
                }

            }
        });
    }

    private void logical(View v) {
        mDesIndex = v.getId();
        doAnims(mDesIndex);
    }

    /**
     * Programmatic selection for use from a ClickCallback; it needs positions from calc and an
     * index below the item count.
     */
    public void selectPosition(int position){
        mDesIndex = position;
        doAnims(position);
    }

    /**
     * Returns early when idx is already current, so no colours change and no animation runs in
     * that case.
     */
    private void doAnims(int idx){
        if (idx == mCurrIndex) return;

        int childCount = mContentLayout.getChildCount();
        for (int i = 0 ; i < childCount; i ++) {
            View cv = mContentLayout.getChildAt(i);
            if (cv instanceof TextView) {
                ((TextView)cv).setTextColor(getContext().getResources().getColor(R.color.color_9E9E9E));
            }
        }

        // Stops at the first match because ids equal indexes, so only idx is darkened.
        for (int i = 0 ; i < childCount; i ++) {
            View cv = mContentLayout.getChildAt(i);
             if (cv instanceof TextView){
                 if (idx == i) {
                     ((TextView)cv).setTextColor(getContext().getResources().getColor(R.color.color_313131));
                     break;
                 }
             }
        }

        ValueAnimator animator = ValueAnimator.ofInt(positions[mCurrIndex].pivotX,positions[idx].pivotX);
        animator.setDuration(600);

        final ViewGroup.MarginLayoutParams params = (MarginLayoutParams) mAchorView.getLayoutParams();

        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                System.out.println("---->>>"+animatedValue);
                params.leftMargin = animatedValue;
                mAchorView.setLayoutParams(params);
            }
        });
        animator.start();

        // Set at once rather than at animation end, so a selection made during the slide animates
        // from this target's pivotX.
        mCurrIndex = idx;
    }

    /**
     * Fills entries from index down to 0 recursively: end is the sum of widths 0..index, start
     * subtracts the item's own width, and pivotX centres the marker. It adds onto end, so it
     * relies on fresh entries whose end starts at 0. With widths 100 and 80 and a marker of 20,
     * item 1 gets end 180, start 100, pivotX 130, and item 0 gets end 100, start 0, pivotX 40.
     */
    public void calcPositions(int index, Position[] positions, int achorWidth) {
        if (index >=0 && index < positions.length) {
            for (int i = 0 ; i <= index; i ++) {
                positions[index].end += positions[i].width;
            }
            positions[index].start = positions[index].end - positions[index].width;
            positions[index].pivotX = positions[index].start + (positions[index].width - achorWidth)/2;
            calcPositions(index-1,positions,achorWidth);
        } else {
            for (Position p : positions) {
                System.out.println(p);
            }
        }
    }

    /**
     * Receives the index of the tapped item, taken from the view id.
     */
    public interface ClickCallback {
        void doCallback(int idx);
    }

}
