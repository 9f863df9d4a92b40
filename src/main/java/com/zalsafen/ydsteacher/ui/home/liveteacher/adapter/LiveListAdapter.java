/*
 * Adapter for the live grid: every row uses one layout and a HomeLiveViewHolder that carries the
 * adapter's current click listener.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher.adapter;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.LiveBean;

/**
 * 直播老师
 */

public class LiveListAdapter extends BaseRecyclerViewAdapter<LiveBean> {

    OnHomeLiveAdapterListener onHomeLiveAdapterListener;

    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // Passes the listener held at this moment; holders created before a later
        // setOnHomeLiveAdapterListener call keep the old value.
        return new HomeLiveViewHolder(convertView,onHomeLiveAdapterListener);
    }

    public void setOnHomeLiveAdapterListener(OnHomeLiveAdapterListener onHomeLiveAdapterListener) {
        this.onHomeLiveAdapterListener = onHomeLiveAdapterListener;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // The same layout is used for every viewType.
        return R.layout.item_home_live_list;
    }
}
