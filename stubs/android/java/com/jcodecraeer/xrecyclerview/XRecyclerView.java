// Stand-in for XRecyclerView written for this project.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose adapter is shown after a pull-to-refresh row and the added header views,
 * and before a load-more row (only while load-more is enabled). Pulling down at the top and
 * releasing past 50dp calls onRefresh until refreshComplete; reaching the end calls onLoadMore
 * until loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH = Integer.MIN_VALUE, TYPE_FOOTER = Integer.MIN_VALUE + 1,
            TYPE_HEADER = Integer.MIN_VALUE + 2;
    private final List<View> headers = new ArrayList<>();
    private final TextView refreshView, footerView;
    private final int refreshHeight;
    private Adapter adapter;
    private final WrapAdapter wrap = new WrapAdapter();
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private float lastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshView = row(context);
        footerView = row(context);
        footerView.setText("正在加载...");
    }

    private static TextView row(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return tv;
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        lp.height = height == ViewGroup.LayoutParams.WRAP_CONTENT ? height : Math.max(0, height);
        row.setLayoutParams(lp);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrap.notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadMoreComplete();
        wrap.notifyDataSetChanged();
    }

    public int getHeaders_includingRefreshCount() {
        return headers.size() + 1;
    }

    /** First visible item as a position of the app's adapter (negative while a header shows). */
    public int getFirstVisibleItemPosition() {
        LayoutManager lm = getLayoutManager();
        int first = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
        return first - getHeaders_includingRefreshCount();
    }

    /** Scrolls the app's adapter position to the top, offset pixels down. */
    public void moveToPosition(int position, int offset) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position + getHeaders_includingRefreshCount(), offset);
    }

    /** Grid layout whose lookup gets the app's adapter positions; header and footer rows span all columns. */
    public void setLayoutManager(GridLayoutManager layout, GridLayoutManager.SpanSizeLookup lookup) {
        layout.setSpanSizeLookup(new FullSpanLookup(layout, lookup));
        super.setLayoutManager(layout);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager && !(((GridLayoutManager) layout).getSpanSizeLookup() instanceof FullSpanLookup)) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new FullSpanLookup(grid, grid.getSpanSizeLookup()));
        }
        super.setLayoutManager(layout);
    }

    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            return wrap.isInner(position) ? inner.getSpanSize(position - getHeaders_includingRefreshCount()) : grid.getSpanCount();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                wrap.notifyItemRangeChanged(start + getHeaders_includingRefreshCount(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                wrap.notifyItemRangeInserted(start + getHeaders_includingRefreshCount(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                wrap.notifyItemRangeRemoved(start + getHeaders_includingRefreshCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                wrap.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrap);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /** Shows the refreshing row without asking for data. */
    public void showRefresh() {
        if (!pullRefreshEnabled) return;
        refreshing = true;
        refreshView.setText("正在刷新...");
        setRowHeight(refreshView, refreshHeight);
    }

    /** Shows the refreshing row and asks the listener for fresh data. */
    public void refresh() {
        if (!pullRefreshEnabled || loadingListener == null) return;
        showRefresh();
        loadingListener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        setRowHeight(refreshView, 0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        setRowHeight(footerView, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = refreshView.getLayoutParams().height;
                if (pullRefreshEnabled && !refreshing && refreshView.getParent() != null && (dy > 0 || height > 0)) {
                    setRowHeight(refreshView, (int) (height + dy / 2));
                    refreshView.setText(height > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (refreshView.getLayoutParams().height > 0) return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshView.getLayoutParams().height > 0) {
                    if (refreshView.getLayoutParams().height > refreshHeight && loadingListener != null) refresh();
                    else setRowHeight(refreshView, 0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || refreshing
                || loadingListener == null || !(lm instanceof LinearLayoutManager)) return;
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= wrap.getItemCount() - 1
                && wrap.getItemCount() > getHeaders_includingRefreshCount() + 1) {
            loadingMore = true;
            setRowHeight(footerView, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean isInner(int position) {
            int h = getHeaders_includingRefreshCount();
            return adapter != null && position >= h && position < h + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeaders_includingRefreshCount() + (adapter == null ? 0 : adapter.getItemCount()) + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position <= headers.size()) return TYPE_HEADER + position - 1;
            return isInner(position) ? adapter.getItemViewType(position - getHeaders_includingRefreshCount()) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            return isInner(position) ? adapter.getItemId(position - getHeaders_includingRefreshCount()) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_FOOTER ? footerView
                    : viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size() ? headers.get(viewType - TYPE_HEADER) : null;
            if (fixed == null) return adapter.onCreateViewHolder(parent, viewType);
            if (!(fixed.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(fixed) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) adapter.onBindViewHolder(holder, position - getHeaders_includingRefreshCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isInner(position)) adapter.onBindViewHolder(holder, position - getHeaders_includingRefreshCount(), payloads);
        }
    }
}
