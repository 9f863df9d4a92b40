// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with the indicator drawn over it. In adjust mode the titles share the width
 * equally; otherwise they keep their own width and scroll sideways, keeping the current one in view.
 */
public class CommonNavigator extends FrameLayout {

    private final boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroller;
    private int current;

    /**
     * The library's constructor takes only a context and sets adjust mode through setAdjustMode.
     * Here the mode is fixed when the view is built.
     */
    public CommonNavigator(Context context, boolean adjustMode) {
        super(context);
        this.adjustMode = adjustMode;
    }

    /**
     * Only stores the adapter, and titles are built in onAttachToMagicIndicator. Setting a new
     * adapter after attaching therefore shows nothing until the next attach, whereas the library
     * rebuilds the titles at once.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the titles and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        FrameLayout holder = new FrameLayout(getContext());
        if (adjustMode) {
            scroller = null;
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(getContext());
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scroller.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        titles = new LinearLayout(getContext());
        holder.addView(titles, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) holder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(current);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titles == null || indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View t = titles.getChildAt(i);
            bounds.add(new Rect(t.getLeft(), t.getTop(), t.getRight(), t.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
        indicator.onPageScrolled(current, 0, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int n = titles.getChildCount();
        if (positionOffset > 0 && position + 1 < n) {
            ((IPagerTitleView) titles.getChildAt(position)).onLeave(position, n, positionOffset);
            ((IPagerTitleView) titles.getChildAt(position + 1)).onEnter(position + 1, n, positionOffset);
        } else if (positionOffset == 0) {
            markSelected(position);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        if (titles == null) return;
        int n = titles.getChildCount();
        markSelected(position);
        if (indicator != null) indicator.onPageScrolled(position, 0, 0);
        if (scroller != null && position < n) {
            View t = titles.getChildAt(position);
            scroller.smoothScrollTo(t.getLeft() + t.getWidth() / 2 - scroller.getWidth() / 2, 0);
        }
    }

    private void markSelected(int position) {
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) t.onSelected(i, n);
            else t.onDeselected(i, n);
        }
    }

    /**
     * Ignored in this stub, whereas the library tracks the pager's scroll state here.
     */
    public void onPageScrollStateChanged(int state) {
    }
}
