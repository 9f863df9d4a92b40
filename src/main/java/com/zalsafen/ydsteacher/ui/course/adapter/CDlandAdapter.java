/*
 * Shows each top-level catalog entry as a row with a title, an arrow and a nested list, and
 * collapses that list on every bind. Tapping a row toggles the nested list and rotates the arrow.
 * It then builds a fresh CDlandSecondAdapter over the entry's children, passing it the listener
 * from setListener, the row position and the whole top-level list, so that child taps can report
 * their parent. The listener is copied into the child adapter at tap time, so it must be set
 * before rows are tapped.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

public class CDlandAdapter extends BaseRecyclerViewAdapter<CataLogResp> {

    /**
     * Held only to pass on to each child adapter. If it stays null, child taps report nothing,
     * because CDlandSecondAdapter checks it for null.
     */
    private OnCDlandAdapterListener          listener;
    public void setListener(OnCDlandAdapterListener listener) {
        this.listener = listener;
    }

    private Context context;

    public CDlandAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new FirstViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_cdl_first;
    }

    class FirstViewHolder extends AbsViewHolder<CataLogResp> {

        private TextView     tv_first;
        private ImageView    iv_arrow;
        private RecyclerView recyclerView;

        public FirstViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            tv_first = (TextView) findViewById(R.id.tv_first);
            iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        }

        @Override
        public void bindData(CataLogResp bean, int position, Object... extras) {

            tv_first.setText(bean.getName());
            // Rows are recycled, so a running arrow animation and an expanded state left by an
            // earlier entry are cleared here. Without this, a reused row could open showing
            // another entry's list.
            iv_arrow.animate().cancel();
            iv_arrow.setRotation(0);
            recyclerView.setVisibility(android.view.View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The list's visibility serves as the expanded flag. When it is VISIBLE, a tap
                    // hides it and turns the arrow back to 0. Otherwise the tap shows it and turns
                    // the arrow to 180 degrees.
                    if (recyclerView.getVisibility() == android.view.View.VISIBLE) {
                        iv_arrow.animate()
                                .rotation(0);
                        recyclerView.setVisibility(android.view.View.GONE);
                    } else {
                        iv_arrow.animate()
                                .rotation(180);
                        recyclerView.setVisibility(android.view.View.VISIBLE);
                    }

                    // A new child adapter is built on every tap, collapsing taps included, so the
                    // nested list is always refilled from this bean's current children.
                    CDlandSecondAdapter adapter = new CDlandSecondAdapter(context, listener, position, getDataList());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.addData(bean.getChildren());
                }
            });
        }
    }
}
