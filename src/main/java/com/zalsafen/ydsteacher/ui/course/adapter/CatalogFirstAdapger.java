/*
 * Lists first-level course chapters by name. Tapping one writes that chapter's id and name into
 * the MyCourseResp held here, then opens CataLogAcitivity with that object under "class_bean". The
 * same courseResp object is changed in place on every tap, so the last tapped chapter is what any
 * other holder of it sees. Only the two-argument constructor sets courseResp; the one-argument
 * constructor leaves it null.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;
import com.zalsafen.ydsteacher.ui.course.activity.CataLogAcitivity;

/**
 * 描述：课程目录第一层
 */
public class CatalogFirstAdapger extends BaseRecyclerViewAdapter<CatalogFirstResp> {

    /**
     * Course being browsed. It is shared by reference with the caller and updated in place on each
     * chapter tap.
     */
    private MyCourseResp courseResp;

    public CatalogFirstAdapger(Context mContext) {
        super(mContext);
    }

    public CatalogFirstAdapger(Context mContext, MyCourseResp courseResp) {
        super(mContext);
        this.courseResp = courseResp;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_catalog_first;
    }

    public class IAbsViewHolder extends AbsViewHolder<CatalogFirstResp> {
        TextView chapter_tv;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            // The chapter TextView is found once in the holder constructor, which leaves bindView
            // empty.
            chapter_tv = (TextView) itemView.findViewById(R.id.chapter_tv);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(CatalogFirstResp bean, int position, Object... extras) {
            chapter_tv.setText(bean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chapter id and name are set before the bundle is built, so the parceled
                    // course carries the chosen chapter into the next screen.
                    courseResp.setChapter_id1(bean.getChapter_id());
                    courseResp.setChapter_id1_name(bean.getName());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("class_bean", courseResp);
                    JumperHelper.launchActivity(mContext,
                            CataLogAcitivity.class, bundle);
                }
            });
        }
    }
}
