/*
 * Binds homework items to grid tiles showing a cover image and the homework name. Tapping a tile
 * opens VideoPlayLandActivity with the item's video URL. Items with no cover URL render as a blank
 * tile that cannot be clicked. The holder also holds helpers that turn MyVideoResp items into the
 * player module's VideoDetailResp.
 */
package com.zalsafen.ydsteacher.ui.classes.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ClassUserTaskBean;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;
import com.zalsafen.ydsteacher.ui.home.livetoday.VideoPlayLandActivity;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

/**
 * 我的作品(学生作业列表)
 */
public class ClassUserTaskListAdapter extends BaseRecyclerViewAdapter {

    public ClassUserTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int itemType) {
        return R.layout.item_class_user_task;
    }

    @Override
    public AbsViewHolder createViewHoler(View rootView, int viewType) {
        return new IAbsViewHolder(rootView);
    }


    class IAbsViewHolder extends AbsViewHolder<ClassUserTaskBean> {
        /**
         * Cover view, looked up once per holder in the constructor.
         */
        RoundedImageView riv_image;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            riv_image = (RoundedImageView) itemView.findViewById(R.id.pic_func_iv);
            // A transparent border leaves only the rounded corners visible.
            riv_image.setBorderColor(Color.TRANSPARENT);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final ClassUserTaskBean bean, int position, Object... payloads) {
            // Only a non-null item with a cover URL gets a title, an image and a click handler.
            if (bean != null && !TextUtils.isEmpty(bean.getCover_url())) {
                setText(R.id.desc_tv, bean.getHomework_name());
                ImageLoader.loadImage(riv_image, bean.getCover_url());
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VideoPlayLandActivity.class);
                        // The player receives the video URL under the "key_string" extra.
                        intent.putExtra("key_string", bean.getVideo_url());
                        ActivityUtils.launchActivity(mContext, intent);
                    }
                });
            } else {
                // Holders are recycled, so every field is reset. Otherwise a blank tile would show
                // the previous item's title and cover and open its video.
                setText(R.id.desc_tv, "");
                riv_image.setImageDrawable(null);
                mRootView.setOnClickListener(null);
            }
        }

        /**
         * 转换VideoDetailResp数组
         */
        private ArrayList<VideoDetailResp> converBeanList(List<MyVideoResp> beanList) {
            // Produces one converted entry per input, in the same order.
            ArrayList<VideoDetailResp> detailsList = new ArrayList<>();
            for (MyVideoResp bean : beanList) {
                detailsList.add(converBean(bean));
            }
            return detailsList;
        }

        /**
         * 转换VideoDetailResp
         */
        private VideoDetailResp converBean(MyVideoResp bean) {
            VideoDetailResp detailsBean = new VideoDetailResp();
            // Integer.parseInt on homework_id, vote_num, comment_num and status throws
            // NumberFormatException for null, empty or non-numeric text, which aborts the whole
            // conversion.
            detailsBean.homework_id = Integer.parseInt(bean.getHomework_id());
            detailsBean.title = bean.getTitle();
            detailsBean.user_id = bean.getUser_id();
            detailsBean.nickname = bean.getNickname();
            detailsBean.head_img = bean.getHead_img();
            detailsBean.vote_num = Integer.parseInt(bean.getVote_num());
            detailsBean.comment_num = Integer.parseInt(bean.getComment_num());
            detailsBean.is_vote = bean.getIs_vote();
            detailsBean.status = Integer.parseInt(bean.getStatus());
            // The remaining fields are copied across as they are, without parsing.
            detailsBean.create_at = bean.getCreate_at();
            detailsBean.cover_url = bean.getCover_url();
            detailsBean.video_url = bean.getVideo_url();
            detailsBean.share_url = bean.getShare_url();
            return detailsBean;
        }

    }

}
