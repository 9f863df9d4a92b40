/*
 * Shows child chapters as ChapterTextView rows. Tapping one opens CourseDetailPlayAcitivityLand
 * with the chapter id, the title, the tapped position and the linked left adapter's full list. The
 * two constructors serve different setups: the first fills the list with eight BaseBean items and
 * stores a display type, while the second links a CatalogLeftAdapger whose data is sent on tap.
 * Only the second constructor sets leftAdapger, which the tap handler reads.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.bean.BaseBean;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;
import com.zalsafen.ydsteacher.ui.course.activity.CourseDetailPlayAcitivityLand;
import com.zalsafen.ydsteacher.widget.ChapterTextView;

import java.util.ArrayList;

/**
 * 描述：课程目录第二层右侧适配器
 */
public class CatalogRightAdapger extends BaseRecyclerViewAdapter<CataLogResp.ChildrenBean> {
    /**
     * Display mode passed to the first constructor. It stays 0 when the second constructor is
     * used.
     */
    public int mDisplayType = 0;

    /**
     * Source of the chapter list sent to the play screen. It is read at tap time, so it reflects
     * the left adapter's data at that moment.
     */
    private CatalogLeftAdapger leftAdapger;

    public CatalogRightAdapger(Context mContext, int displayType) {
        super(mContext);
        // eight placeholder items
        this.mDataList = new ArrayList() {
            {
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
                this.add(new BaseBean());
            }
        };
        mDisplayType = displayType;
    }
    public CatalogRightAdapger(Context mContext,CatalogLeftAdapger adapger) {
        super(mContext);
        leftAdapger = adapger;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_catalog_right;
    }

    public class IAbsViewHolder extends AbsViewHolder<CataLogResp.ChildrenBean> {
        ChapterTextView chapter_tv;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            chapter_tv = (ChapterTextView)itemView.findViewById(R.id.chapter_tv);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(CataLogResp.ChildrenBean bean, int position, Object... extras) {
            chapter_tv.setText(bean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("class_chapter_id",bean.getChapter_id());
                    bundle.putString("class_chapter_title",bean.getName());
                    // The position indexes this adapter's list of children, while the list
                    // attached below is the left adapter's list of parent chapters.
                    bundle.putInt("class_chapter_bean_position",position);
                    // The raw cast requires the left adapter's data list to be an ArrayList of
                    // Parcelable beans.
                    bundle.putParcelableArrayList("class_chapter_bean_list", (ArrayList) leftAdapger.getDataList());
                    JumperHelper.launchActivity(mContext,
                            CourseDetailPlayAcitivityLand.class,bundle);
                }
            });
        }
    }
}
