/*
 * Binds each LessonVideoResp to an item_lesson_video row, showing its cover as a rounded image and
 * its name. Tapping a row opens LiveTodayListActivity. The title given to the constructor is
 * shared by all rows and is sent with the tapped item's type id as the two extras that screen
 * receives.
 */
package com.zalsafen.ydsteacher.ui.home.livetoday.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.LessonVideoResp;
import com.zalsafen.ydsteacher.ui.home.livetoday.LiveTodayListActivity;

public class LessonVideoListAdapter extends BaseRecyclerViewAdapter<LessonVideoResp> {
    /**
     * Same for every row and sent as the key_string extra, so the opened list gets the heading
     * chosen by whoever built this adapter, not a value from the item.
     */
    private String title;

    public LessonVideoListAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public AbsViewHolder createViewHoler(View contentView, int nViewType) {
        return new BodyViewHolder(contentView);
    }

    @Override
    public int getConvertViewRsId(int nViewType) {
        return R.layout.item_lesson_video;
    }

    class BodyViewHolder extends AbsViewHolder<LessonVideoResp> {

        private ImageView item_icon_iv;
        private View item_line;

        public BodyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            // Caches the image and divider views in fields; bindData reads item_icon_iv from here,
            // while the title is set by id through setText.
            item_icon_iv = (ImageView) findViewById(R.id.item_icon_iv);
            item_line = (View) findViewById(R.id.item_line);
        }

        @Override
        public void bindData(final LessonVideoResp bean, final int position, Object... objs) {
            ImageLoader.loadRoundImage(item_icon_iv, bean.getCover());
            setText(R.id.item_title_tv, bean.getName());

            // A fresh listener is set on every bind so the click captures the current bean, and a
            // recycled row never opens the type id of the item it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LessonVideoListAdapter.this.getContext(), LiveTodayListActivity.class);
                    intent.putExtra("key_string", title);
                    intent.putExtra("key_string_ii", bean.getType_id());
                    ActivityUtils.launchActivity(LessonVideoListAdapter.this.getContext(), intent);
                }
            });

        }
    }
}
