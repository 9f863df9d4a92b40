/*
 * Shows the user's videos as tiles with a 3:4 cover, a vote count and a title. bindView caches the
 * cover, count and title views of the item's VideoItemLayout once per holder. bindData reuses
 * those cached views, so it depends on bindView having run first. It sets the tile's root size
 * through AdjustHelper.adustII and then fills the cached views from the item.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.bean.resp.MyVideoResp;

import java.util.List;

import sellelix.cn.appwidgets.VideoItemLayout;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

public class MyVideosAdapt extends BaseRecyclerViewAdapter<MyVideoResp>{

    public int mDisplayType = 0;

    public MyVideosAdapt(Context context) {
        super(context);
    }

    public MyVideosAdapt(Context context, List data) {
        super(context, data);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_videos_layout;
    }

    public static class IAbsViewHolder extends AbsViewHolder<MyVideoResp>{

        ImageView pic_func_iv;
        TextView collection_tv;
        TextView desc_tv;
        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            VideoItemLayout video_func_layout = findViewById(R.id.item_videos_func_layout);
            // The three cached views are all taken from the VideoItemLayout, so the item layout
            // must contain item_videos_func_layout.
            pic_func_iv = video_func_layout.mPicFuncIv;
            collection_tv = video_func_layout.mTitleDesFuncTv;
            desc_tv = video_func_layout.mDescFunc1Tv;
        }

        @Override
        public void bindData(final MyVideoResp bean, final int position, Object... objects) {
            // A null item leaves the recycled tile showing its previous content.
            if (bean == null) {
                return;
            }

            // AdjustHelper.adustII receives two items per line, the px20 dimension converted to
            // pixels for the current context, the row position and the 3:4 spec, so tile size and
            // spacing depend on where the item sits in the grid.
            final int line = 2;
            final int offset = ResLibConfig.px(mContext, R.dimen.px20);
            AdjustHelper.adustII(mRootView, offset, line, position, AdjustHelper.Specification.SP_3_4, 0, false);

            VideoItemLayout video_func_layout = findViewById(R.id.item_videos_func_layout);

            // The cover is loaded with the same 3:4 spec used to size the tile.
            ImageLoader.setDefImage(mContext, pic_func_iv, bean.getCover_url(), AdjustHelper.Specification.SP_3_4);
            collection_tv.setText(bean.getVote_num());
            desc_tv.setText(bean.getTitle());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_string", bean.getHomework_id());
                    bundle.putInt("key_int", position);
                    bundle.putInt("key_int1", 1024);
                }
            });
        }
    }
}
