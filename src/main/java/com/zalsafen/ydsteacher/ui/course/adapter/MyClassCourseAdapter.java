/*
 * Binds course records into list rows showing a cover image, the course name and, when present, a
 * class name banner, and opens a catalog screen with the record when a row is tapped. Either
 * constructor casts the given context to an Activity, because creating each view holder re-applies
 * the screen density for that activity; a context that is not an Activity throws
 * ClassCastException at construction. A view holder looks up its views once and each bind only
 * sets content and the click listener.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.course.activity.CatalogFirstTestAcitivity;

import me.jessyan.autosize.AutoSize;

public class MyClassCourseAdapter extends BaseRecyclerViewAdapter<MyCourseResp> {

    public MyClassCourseAdapter(Context context) {
        super(context);
        // Kept so createViewHoler can pass an Activity to AutoSize on every holder creation.
        activity = (Activity) context;
    }

    private Activity activity;

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_lesson_list;
    }

    public int mDisplayType = 0;

    public MyClassCourseAdapter(Context context, int displayType) {
        super(context);
        activity = (Activity) context;
        this.mDisplayType = displayType;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // 按 375 设计宽度重新适配屏幕密度
        AutoSize.autoConvertDensity(activity, 375, true);
        return new IAbsViewHolder(convertView);
    }


    /**
     * Row holder: the constructor caches each child view, so bindData does no lookups.
     */
    class IAbsViewHolder extends AbsViewHolder<MyCourseResp> {
        TextView item_lesson_name_tv;
        RoundedImageView riv_img;
        TextView item_title_tv;
        TextView tv_backcolor;
        ImageView item_line_iv;
        FrameLayout fl_title;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            item_lesson_name_tv = ( TextView ) itemView.findViewById(R.id.item_lesson_name_tv);
            riv_img = itemView.findViewById(R.id.riv_img);
            // A color int of 0 has zero alpha, so the rounded image's border is fully transparent.
            riv_img.setBorderColor(0);
            item_title_tv = ( TextView ) itemView.findViewById(R.id.item_title_tv);
            tv_backcolor = ( TextView ) itemView.findViewById(R.id.tv_backcolor);
            item_line_iv = itemView.findViewById(R.id.item_line_iv);
            fl_title = itemView.findViewById(R.id.fl_title);
        }

        @Override
        public void bindData(MyCourseResp bean, int position, Object... payloads) {
            // A null bean returns before any text or click listener is bound. An empty cover URL
            // shows the placeholder.
            if (bean == null) return;

            ImageLoader.loadImage(riv_img, bean.getCover_url());
            // The class name is written both to the name text and to tv_backcolor; with a null or
            // empty name the whole title frame is hidden instead, and its old text is left as is.
            if (!TextUtils.isEmpty(bean.getClass_name())) {
                fl_title.setVisibility(View.VISIBLE);
                item_lesson_name_tv.setText(bean.getClass_name());
                tv_backcolor.setText(bean.getClass_name());
            } else {
                fl_title.setVisibility(View.GONE);
            }
            item_title_tv.setText(bean.getName());
            // The listener is set again on each bind, so a recycled row opens the record bound to
            // it now, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // putParcelable only compiles because MyCourseResp is Parcelable; the catalog
                    // screen reads it back under the key class_bean.
                    mBundle.putParcelable("class_bean", bean);
                    JumperHelper.launchActivity(mContext, CatalogFirstTestAcitivity.class, mBundle);
                }
            });

        }

        @Override
        public void bindView() {

        }
    }
}
