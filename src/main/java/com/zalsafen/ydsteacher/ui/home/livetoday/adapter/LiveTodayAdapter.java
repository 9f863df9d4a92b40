/*
 * Binds LiveBean items to rows whose layout id the caller passes in, showing cover, live name and
 * teacher name, and plays the item's video in VideoPlayLandActivity when a row is tapped. One
 * adapter class can therefore back lists with different row layouts, as long as each layout has
 * riv_video, item_title_tv and item_desc_tv. Tapping starts playback only after setListener has
 * received a non-null listener; the listener object itself is not called here.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.util.DeviceUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.LiveBean;
import com.zalsafen.ydsteacher.ui.home.liveteacher.adapter.OnHomeLiveAdapterListener;
import com.zalsafen.ydsteacher.ui.home.livetoday.VideoPlayLandActivity;

public class LiveTodayAdapter extends BaseRecyclerViewAdapter<LiveBean> {

    /**
     * Returned for every view type by getConvertViewRsId, so all rows in one adapter share this
     * layout.
     */
    private int resId;
    private OnHomeLiveAdapterListener onHomeLiveAdapterListener;

    public LiveTodayAdapter(Context context, int resId) {
        super(context);
        this.resId = resId;
    }

    @Override
    public AbsViewHolder createViewHoler(View contentView, int nViewType) {
        return new ViewHolder(contentView);
    }

    @Override
    public int getConvertViewRsId(int nViewType) {
        return resId;
    }

    private LiveTodayAdapter.OnLiveTodayAdapterListener listener;

    public void setOnHomeLiveAdapterListener(OnHomeLiveAdapterListener homeLiveAdapterListener) {
        this.onHomeLiveAdapterListener = homeLiveAdapterListener;
    }

    public void setListener(LiveTodayAdapter.OnLiveTodayAdapterListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends AbsViewHolder<LiveBean> {

        private RoundedImageView riv_video;
        private TextView item_title_tv;
        private TextView item_desc_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found in the constructor, not in bindView, which stays empty. If the
            // chosen layout lacks any of the three ids, that field is null and bindData throws
            // when it sets the view.
            riv_video = (RoundedImageView) itemView.findViewById(R.id.riv_video);
            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            item_desc_tv = (TextView) itemView.findViewById(R.id.item_desc_tv);
        }

        @Override
        public void bindData(final LiveBean liveBean, int position, Object... objs) {
            ImageLoader.loadImage0(riv_video, liveBean.getCover_url());

            item_title_tv.setText(liveBean.getLive_name());
            // The teacher name is prefixed with the fixed label 老师： ("teacher:"), so a teacher
            // named Li shows as 老师：Li.
            item_desc_tv.setText("老师：" + liveBean.getTeacher_name());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts as a gate: with no listener set, taps on rows do nothing.
                    if (listener != null) {
                        Intent intent = new Intent(mContext, VideoPlayLandActivity.class);
                        // Only the video URL is passed to the player, under the key_string extra.
                        intent.putExtra("key_string", liveBean.getVideo_url());
                        ActivityUtils.launchActivity(mContext, intent);
                    }
                }
            });
        }

        private void resetMargin(int position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
            if (position < 2) {
                layoutParams.topMargin = (int) DeviceUtils.dip2px(mContext, 20);
            } else {
                layoutParams.topMargin = (int) DeviceUtils.dip2px(mContext, 0);
            }
            mRootView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindView() {

        }
    }

    public interface OnLiveTodayAdapterListener {
        public void setOnItemClickListener(LiveBean liveBean);
    }
}
