/*
 * Renders lesson entries as a horizontal home list. Each row shows a rounded cover, a title, a
 * description, and an optional tag image and tag label, and a tap hands the lesson to
 * BuysHelper.goToBuyClasses. The base adapter gets the row layout from getConvertViewRsId and a
 * holder from createViewHoler. The holder caches its image views in bindView and fills them from a
 * LessonBean in bindData.
 */
package com.zalsafen.ydsteacher.ui.home.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.LessonBean;

import sellelix.cn.trial.shoppingcity.helper.BuysHelper;

public class HomeThemeAdapter extends BaseRecyclerViewAdapter<LessonBean> {


    public HomeThemeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_home_lesson_horizontal_item;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * mIconIv and mTagIv stay null until bindView assigns them, so bindData depends on bindView
     * having run first.
     */
    private class ViewHolder extends AbsViewHolder<LessonBean> {
        private ImageView mIconIv;
        private ImageView mTagIv;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindView() {
            mIconIv = (ImageView) findViewById(R.id.item_icon_iv);
            mTagIv = (ImageView) findViewById(R.id.item_tag_iv);
        }

        @Override
        public void bindData(final LessonBean bean, int position, Object... args) {
            ImageLoader.loadRoundImage(mIconIv, bean.getCover_url());
            setText(R.id.item_title_tv, bean.getName());
            setText(R.id.item_desc_tv, bean.getDesc());

            // A null or empty tag URL hides the tag with INVISIBLE rather than GONE, so the row
            // keeps its layout space. Visibility is set on both branches because a recycled holder
            // may still be hidden from an earlier bean.
            if (TextUtils.isEmpty(bean.getTag_img())) {
                mTagIv.setVisibility(View.INVISIBLE);
            } else {
                mTagIv.setVisibility(View.VISIBLE);
                ImageLoader.onlyLoadImage(mTagIv, bean.getTag_img());
            }
            if (TextUtils.isEmpty(bean.getTag_name())) {
                setViewVisible(R.id.item_tag_tv, View.INVISIBLE);
            } else {
                setViewVisible(R.id.item_tag_tv, View.VISIBLE);
                setText(R.id.item_tag_tv, bean.getTag_name());
            }

            // A new listener is set on every bind through the final bean, so a recycled row always
            // opens the lesson it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuysHelper.goToBuyClasses(mContext, bean, bean.getLesson_id());
                }
            });
        }
    }
}
