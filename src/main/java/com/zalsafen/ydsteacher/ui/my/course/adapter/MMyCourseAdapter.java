/*
 * Supplies one row layout for every view type and wraps each row in a holder. The holder looks up
 * the classes function layout once, when the row is created. bindView and bindData leave the row
 * untouched, so rows show the layout as inflated.
 */
package com.zalsafen.ydsteacher.ui.my.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.DeviceUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.customlayout.ClassesTypeILayout;

public class MMyCourseAdapter extends BaseRecyclerViewAdapter<MyCourseResp> {


    public MMyCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_classes_type1_layout;
    }

    @Override
    public AbsViewHolder createViewHoler(View rootView, int viewType) {
        return new IAbsViewHolder(rootView);
    }

    /**
     * Keeps the function layout found in the row, so later work on the row does not search the
     * view tree again.
     */
    class IAbsViewHolder extends AbsViewHolder<MyCourseResp> {
        ClassesTypeILayout my_classes_func_layout;

        public IAbsViewHolder(View view) {
            super(view);
            my_classes_func_layout = (ClassesTypeILayout) view.findViewById(R.id.my_classes_func_layout);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(MyCourseResp item, int position, Object... payloads) {

        }


        /**
         * Gives the first row a 30dp top margin and every other row 10dp, converting dp to pixels
         * with the device density. For example, position 0 gets 30dp and position 3 gets 10dp. The
         * root's layout params are cast to RecyclerView.LayoutParams before the margin is changed.
         */
        private void resetMargin(int position) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
            if (position == 0) {
                lp.topMargin = (int) DeviceUtils.dip2px(mContext, 30);
            } else {
                lp.topMargin = (int) DeviceUtils.dip2px(mContext, 10);
            }
            mRootView.setLayoutParams(lp);
        }

    }
}
