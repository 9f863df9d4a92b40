/*
 * Binds each MyCourseResp to a course row showing its cover and name. A tap on the row opens
 * PianoJourneyActivity for that course's class_lesson_id.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney.adapter;

import android.content.Context;
import android.view.View;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.my.pianojourney.PianoJourneyActivity;

public class PianoCourseListAdapter extends BaseRecyclerViewAdapter<MyCourseResp> {

	public PianoCourseListAdapter(Context c) {
		super(c);
	}

	@Override
	public AbsViewHolder createViewHoler(View itemView, int viewType) {
		return new ViewHolder(itemView);
	}

	@Override
	public int getConvertViewRsId(int viewType) {
		return R.layout.item_my_piano_journey_course_list;
	}

	class ViewHolder extends AbsViewHolder<MyCourseResp> {

		private RoundedImageView roundedImageView;
		public ViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindView() {
			// The image view is looked up once per holder here and reused by every bindData call.
			roundedImageView = (RoundedImageView) itemView.findViewById(R.id.item_icon_iv);
		}

		@Override
		public void bindData(final MyCourseResp bean, int position, Object... params) {


			ImageLoader.loadImage(roundedImageView,bean.getCover_url());
			setText(R.id.item_title_tv,bean.getName());
			// The click listener is reset on every bind, so a reused row opens the course it
			// currently shows; bean is final so the listener can capture it.
			mRootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PianoJourneyActivity.show(mContext, bean.getClass_lesson_id());
				}
			});

		}
	}

}
