/*
 * Binds each class to a card with a rotating background, the class name and a student count.
 * Tapping a card opens ClassUserListActivity with that class object.
 */
package com.zalsafen.ydsteacher.ui.classes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ClassBean;
import com.zalsafen.ydsteacher.ui.classes.ClassUserListActivity;

/**
 * 班级列表
 */
public class ClassListAdapter extends BaseRecyclerViewAdapter {
    public ClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int itemType) {
        return R.layout.item_class_list;
    }

    /**
     * Card backgrounds are cycled by row position.
     */
    int[] images = new int[]{R.drawable.item_class_bg1, R.drawable.item_class_bg2, R.drawable.item_class_bg3, R.drawable.item_class_bg4};

    @Override
    public AbsViewHolder createViewHoler(View rootView, int viewType) {
        return new ViewHolder(rootView);
    }

    class ViewHolder extends AbsViewHolder<ClassBean> {

        private LinearLayout ll_out;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_out = itemView.findViewById(R.id.ll_out);
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(final ClassBean bean, int position, Object... payloads) {
            // The position modulo 4 picks the background. Rows 0 to 3 get bg1 to bg4 and row 4
            // returns to bg1, so the divisor must match the four entries in images.
            ll_out.setBackgroundResource(images[position % 4]);
            setText(R.id.item_title_tv, bean.getClass_name());
            // The student count is formatted into the placeholder of the string resource.
            setText(R.id.item_desc_tv, mContext.getString(R.string.class_list_item_user_count, bean.getCount()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole class object is the launch payload, which ClassUserListActivity
                    // reads back in init.
                    ActivityUtils.launchActivity(mContext, ClassUserListActivity.class, bean);
                }
            });
        }
    }
}
