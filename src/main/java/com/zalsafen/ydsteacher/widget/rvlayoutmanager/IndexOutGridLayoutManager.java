package com.zalsafen.ydsteacher.widget.rvlayoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * GridLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException raised
 * when the adapter data changes during a layout pass.
 */
public class IndexOutGridLayoutManager extends GridLayoutManager {

    public IndexOutGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("IndexOutGrid", "layout skipped", e);
        }
    }
}
