package com.zalsafen.ydsteacher.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 网格布局，RecycleView Item装饰器
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Insets in pixels. mLeft applies to the first column only, and mRight to the last column
     * only.
     */
    int mLeft = 0;
    int mRight = 0;
    int mTop = 0;
    int mBottom = 0;

    /**
     * Must equal the grid's span count and must not be 0, because it is used with %.
     */
    int mSpanSize = 2;
    int mPadding = 0;

    public GridSpaceItemDecoration() {

    }

    public GridSpaceItemDecoration(int left, int right, int top, int bottom) {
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
        // XRecyclerView puts header views, including the refresh view, ahead of adapter items, so
        // they shift every child position.
        int headers_includingRefreshCount = 0;
        if (parent instanceof XRecyclerView) {
            headers_includingRefreshCount = ((XRecyclerView) parent).getHeaders_includingRefreshCount();
        }
        // When the header count is 0 or more, NO_POSITION (-1) falls below it, so detached views
        // get no offsets.
        int pos = parent.getChildAdapterPosition(view);
        if (pos < headers_includingRefreshCount) {
            return;//头部刷新双View不处理
        }
        //设置padding
        outRect.left = mPadding;
        pos = pos - headers_includingRefreshCount;
        // With span 3 and one header, adapter position 4 becomes 3 and sits in column 0, so it
        // gets mLeft. Position 6 becomes 5 and sits in column 2, so it gets mRight. With span 1
        // the first branch always matches, so mRight is never used.
        if ((pos % mSpanSize == 0)) {
            outRect.left = mLeft;
        } else if (pos % mSpanSize == mSpanSize - 1) {
            outRect.right = mRight;
        }
        outRect.bottom = mBottom;
        outRect.top = mTop;
    }

    public GridSpaceItemDecoration setLeft(int left) {
        mLeft = left;
        return this;
    }

    public GridSpaceItemDecoration setRight(int right) {
        mRight = right;
        return this;
    }

    public GridSpaceItemDecoration setTop(int top) {
        mTop = top;
        return this;
    }

    public GridSpaceItemDecoration setBottom(int bottom) {
        mBottom = bottom;
        return this;
    }

    public GridSpaceItemDecoration setPadding(int padding) {
        mPadding = padding;
        return this;
    }

    public GridSpaceItemDecoration setSpanSize(int spanSize) {
        mSpanSize = spanSize;
        return this;
    }
}
