/*
 * Binds one live item into a grid cell: its cover image and title, plus a tap handler that reports
 * the bound item to a listener. The listener can come from the constructor or from the setter.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.LiveBean;

/**
 * 直播列表展示
 */

public class HomeLiveViewHolder extends AbsViewHolder<LiveBean> {
    private ImageView mTagIv;
    private OnHomeLiveAdapterListener onHomeLiveAdapterListener;

    public void setOnHomeLiveAdapterListener(OnHomeLiveAdapterListener onHomeLiveAdapterListener) {
        this.onHomeLiveAdapterListener = onHomeLiveAdapterListener;
    }

    private TextView item_price_tv;

    public HomeLiveViewHolder(View view, OnHomeLiveAdapterListener onHomeLiveAdapterListener) {
        super(view);
        this.onHomeLiveAdapterListener = onHomeLiveAdapterListener;
    }

    /**
     * Leaves the listener null, so taps are ignored until setOnHomeLiveAdapterListener is called.
     */
    public HomeLiveViewHolder(View view) {
        super(view);

    }

    @Override
    public void bindView() {
        mTagIv = (ImageView) findViewById(R.id.item_live_tag_iv);
        item_price_tv = (TextView) findViewById(R.id.item_price_tv);
    }

    @Override
    public void bindData(final LiveBean liveBean, int position, Object... objects) {
        setImageWithUrl(R.id.item_video_icon_iv, liveBean.getCover_url());
        setText(R.id.item_title_tv, liveBean.getLive_name());

        // Set on every bind, so a reused holder shows both views whatever an earlier bind left.
        setViewVisible(R.id.item_title_tv,View.VISIBLE);
        setViewVisible(R.id.item_desc_tv,View.VISIBLE);


        // A new click listener is set on each bind, so it refers to the item now shown and not one
        // from an earlier position. With no listener, the tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHomeLiveAdapterListener != null) {
                    onHomeLiveAdapterListener.setOnItemClickListener(liveBean);
                }
            }
        });
    }
}
