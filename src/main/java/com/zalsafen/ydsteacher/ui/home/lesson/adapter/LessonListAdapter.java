/*
 * Turns the flat list built by HomeLessonPresenter into section rows and lesson rows.
 * getItemViewType chooses the type from isSection, getConvertViewRsId gives that type's layout,
 * and createViewHoler gives its holder. Section rows show the group's type name; lesson rows show
 * a rounded cover and the name, draw a divider only under the lesson flagged as last in its group,
 * and open the lesson detail screen on tap. The activity's span lookup reads TYPE_SECTION to make
 * section rows full width.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.HomeLessonListResp;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonDetailsActivity;

public class LessonListAdapter extends BaseRecyclerViewAdapter<HomeLessonListResp> {
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_BODY_LEFT = 2;
    public static final int TYPE_BODY_RIGHT = 3;//实际上没有右边的item
    public LessonListAdapter(Context context) {
        super(context);
    }


    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        if (viewType == TYPE_SECTION) {
            return new SectionViewHolder(view);
        } else {
            return new BodyViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only two values ever come back, TYPE_SECTION or 2, so TYPE_BODY_RIGHT is never returned.
        if (mDataList.get(position).isSection()) {
            return TYPE_SECTION;
        }
        return 2;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // Both non-section branches return the same left layout, so every lesson row looks the
        // same.
        if (viewType == TYPE_SECTION) {
            return R.layout.item_home_lesson_list_section;
        } else if (viewType == 2) {
            return R.layout.item_home_lesson_list_left;
        }
        return R.layout.item_home_lesson_list_left;
    }


    class BodyViewHolder extends AbsViewHolder<HomeLessonListResp> {
        private ImageView item_icon_iv;
        private View item_line;

        public BodyViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindView() {
            // bindData uses these two cached views, so it needs bindView to have run on this
            // holder first.
            item_icon_iv = (ImageView) findViewById(R.id.item_icon_iv);
            item_line = (View) findViewById(R.id.item_line);
        }


        @Override
        public void bindData(final HomeLessonListResp bean, int i, Object... objects) {
            ImageLoader.loadRoundImage(item_icon_iv, bean.getCover_url());
            setText(R.id.item_title_tv, bean.getName());
            // Rows are reused, so both branches set the visibility to keep a recycled row from
            // showing a stale divider; isLast is set by HomeLessonPresenter on the last lesson of
            // each group.
            if (bean.isLast()) {
                item_line.setVisibility(View.VISIBLE);
            } else {
                item_line.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the lesson id under the key "key_string".
                    bundle.putString("key_string", bean.getLesson_id());//附加参数
                    JumperHelper.launchActivity(mContext, LessonDetailsActivity.class, bundle);
                }
            });
        }
    }



    /**
     * Caches no views; the title is looked up by id on each bind.
     */
    class SectionViewHolder extends AbsViewHolder<HomeLessonListResp> {
        public SectionViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(HomeLessonListResp bean, int i, Object... objects) {
            setText(R.id.item_title_tv, bean.getType_name());
        }
    }
}
