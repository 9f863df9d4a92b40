/*
 * Renders the students of one class as numbered rows with an avatar, nickname and an age badge
 * styled by gender. The adapter keeps the class it was built with. Tapping a row copies that
 * class's id onto the student and opens the student's homework list, so the next screen reads both
 * ids from a single object.
 */
package com.zalsafen.ydsteacher.ui.classes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.log.LogUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ClassBean;
import com.zalsafen.ydsteacher.bean.resp.StudentBean;
import com.zalsafen.ydsteacher.ui.classes.ClassUserTaskListActivity;

/**
 * 班级学生
 */
public class ClassUserListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Class supplied by ClassUserListActivity. If it is null or has no id, taps only log.
     */
    private ClassBean mClassBean;

    public ClassUserListAdapter(Context context, ClassBean classBean) {
        super(context);
        mClassBean = classBean;
    }

    @Override
    public int getConvertViewRsId(int itemType) {
        return R.layout.item_class_user_list;
    }

    @Override
    public AbsViewHolder createViewHoler(View rootView, int viewType) {
        return new ViewHolder(rootView);
    }

    class ViewHolder extends AbsViewHolder<StudentBean> {

        /**
         * Field initializers run right after the super constructor returns, so these lookups
         * happen once per holder, after the base class has received the item view.
         */
        private TextView mAgeTv =  findViewById(R.id.item_age_tv);

        private ImageView mAvatarIv = findViewById(R.id.item_user_avatar_iv);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(final StudentBean bean, int position, Object... payloads) {
            ImageLoader.loadCircle(mAvatarIv, bean.getHead_img());
            // Row numbers are 1-based: position 0 shows "1" and position 9 shows "10".
            setText(R.id.item_number_tv, "" + (position + 1));
            setText(R.id.item_title_tv, bean.getNickname());
            mAgeTv.setText(bean.getAge());

            // Each branch sets the icon, badge background and text colour together, so a recycled
            // row never keeps the other gender's styling.
            if (bean.isGirl()) {
                setTextIcon(true);
                mAgeTv.setBackgroundResource(R.drawable.bg_class_user_list_girl);
                mAgeTv.setTextColor(ResHelper.getInstance().getColor(R.color.font_class_user_list_girl));
            } else {
                setTextIcon(false);
                mAgeTv.setBackgroundResource(R.drawable.bg_class_user_list_boy);
                mAgeTv.setTextColor(ResHelper.getInstance().getColor(R.color.font_class_user_list_boy));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty class id is required. Without it the tap only writes a log line
                    // and opens nothing.
                    if (null != mClassBean && !TextUtils.isEmpty(mClassBean.getClass_id())) {
                        // This changes the bound student object itself, so the class id stays set
                        // on it after the tap.
                        bean.setClass_id(mClassBean.getClass_id());
                        ActivityUtils.launchActivity(mContext, ClassUserTaskListActivity.class, bean);
                    } else {
                        LogUtils.e("===学生Class_id为空");
                    }
                }
            });
        }

        /**
         * Puts the gender icon on the left side of the age badge.
         */
        private void setTextIcon(boolean isGril) {
            Drawable drawable = null;
            if (isGril) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.list_image3);
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.list_image4);
            }
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws with the bounds set just above; unlike the
            // intrinsic-bounds variant, it does not size the drawable itself.
            mAgeTv.setCompoundDrawables(drawable, null, null, null);

        }
    }
}
