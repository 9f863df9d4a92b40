/*
 * Lists third-level catalog children as text rows. A tap passes the parent list, the tapped child,
 * its position and the parent's position to OnCDlandAdapterListener. Before each row is bound,
 * AutoSize density conversion is reapplied for the host Activity, so every row is laid out against
 * that width at bind time.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class CatalogThirdAdapter extends BaseRecyclerViewAdapter<CataLogResp.ChildrenBean> {

    private OnCDlandAdapterListener listener;

    private List<CataLogResp> parentBeans;    
    
    private int secondPos;

    /**
     * Context cast to Activity for AutoSize. The four-argument constructor throws
     * ClassCastException for a non-Activity context, and the one-argument constructor leaves this
     * null.
     */
    private Activity activity;
    
    public CatalogThirdAdapter(Context mContext) {
        super(mContext);
    }

    public CatalogThirdAdapter(Context mContext, OnCDlandAdapterListener listener, List<CataLogResp> parentBeans, int secondPos) {
        super(mContext);
        activity = (Activity) mContext;
        this.listener = listener;
        this.parentBeans = parentBeans;
        this.secondPos = secondPos;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new FirstViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder<CataLogResp.ChildrenBean> holder, int position) {
        // re-apply the 375 design width before each item is bound
        AutoSize.autoConvertDensity(activity, 375, true );
        // The density is converted first, so the base class binds the row under the converted
        // density.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_catalog_third;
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
                        // Only the list-style callback fires here, whereas CDlandSecondAdapter
                        // also calls setOnChildItemClickListener. With the one-argument
                        // constructor, listener is null and taps are ignored.
                        listener.setOnChildItemListClickListener(parentBeans,bean,position,secondPos);
                    }
                }
            });
        }
    }
}
