/*
 * Lists the children of one top-level catalog entry as text rows and reports taps through
 * OnCDlandAdapterListener. The four-argument constructor records the parent row's position and the
 * full parent list, so a tap can identify both the child and its parent. With the one-argument
 * constructor, listener stays null and taps do nothing.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

import java.util.List;

public class CDlandSecondAdapter extends BaseRecyclerViewAdapter<CataLogResp.ChildrenBean> {

    private OnCDlandAdapterListener listener;

    /**
     * Position of the parent row within beans, as given by the adapter that created this one.
     */
    private int secondPos;

    private List<CataLogResp> beans;

    public CDlandSecondAdapter(Context mContext) {
        super(mContext);
    }

    public CDlandSecondAdapter(Context mContext, OnCDlandAdapterListener listener, int secondPos, List<CataLogResp> beans) {
        super(mContext);
        this.listener = listener;
        this.secondPos = secondPos;
        this.beans = beans;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new FirstViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_cdl_second;
    }

    class FirstViewHolder extends AbsViewHolder<CataLogResp.ChildrenBean> {

        private TextView tv_second;

        public FirstViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            tv_second = (TextView) findViewById(R.id.tv_second);

        }

        @Override
        public void bindData(CataLogResp.ChildrenBean bean, int position, Object... extras) {

            tv_second.setText(bean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener!=null) {
                        // Both callbacks fire on each tap. The first receives the child alone; the
                        // second receives the parent list, the child, its position and the parent
                        // position. For example, tapping the third child under the second parent
                        // gives position 2 and secondPos 1.
                        listener.setOnChildItemClickListener(bean,position);

                        listener.setOnChildItemListClickListener(beans,bean,position,secondPos);
                    }
                }
            });
        }
    }

}
