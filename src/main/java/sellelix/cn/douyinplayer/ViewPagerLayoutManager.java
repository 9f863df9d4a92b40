/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper that is attached when the RecyclerView
 * reaches the window, so a fling or drag settles on a single item.
 */
package sellelix.cn.douyinplayer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager that pages its list one full item at a time, like a vertical pager.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws when the view already has another fling listener, and a
        // re-attach would find this helper already set, so both cases are skipped.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
    }
}
