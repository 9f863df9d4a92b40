package com.zalsafen.ydsteacher.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Linear布局，RecycleView Item装饰器
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int mLeft = 0;
    int mRight = 0;
    int mTop = 0;
    int mBottom = 0;

    /**
     * Left inset used only for the item at position 0.
     */
    int mPaddingLeft = 0;

    public SpaceItemDecoration() {

    }

    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Every item except position 0 gets all four insets. NO_POSITION (-1) also takes this
        // branch.
        if (position != 0) {
            outRect.left = mLeft;
            outRect.right = mRight;
            outRect.bottom = mBottom;
            outRect.top = mTop;
        } else {
            // Position 0 gets only a left inset. Its top, right and bottom stay at the defaults
            // set by super.
            outRect.left = mPaddingLeft;
        }
    }

    public SpaceItemDecoration setLeft(int left) {
        mLeft = left;
        return this;
    }

    public SpaceItemDecoration setRight(int right) {
        mRight = right;
        return this;
    }

    public SpaceItemDecoration setTop(int top) {
        mTop = top;
        return this;
    }

    public SpaceItemDecoration setBottom(int bottom) {
        mBottom = bottom;
        return this;
    }

    public SpaceItemDecoration setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
        return this;
    }
}
