/*
 * Second level of the course catalog. Each row shows a chapter name, an arrow and a nested list of
 * its children, and the list is collapsed on every bind. Tapping a row toggles the nested list and
 * rebuilds a CatalogThirdAdapter over the chapter's children. That adapter receives the listener
 * from setListener, the whole list from getDataList and this row's position, so third-level taps
 * can report their parent.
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
import com.library.common.LocalSaveServHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

/**
 * 描述：课程目录第二层
 */
public class CatalogLeftAdapger extends BaseRecyclerViewAdapter<CataLogResp> {

    /**
     * Forwarded to each nested adapter at tap time, so it must be set before rows are tapped.
     */
    private OnCDlandAdapterListener listener;

    public CatalogLeftAdapger(Context mContext) {
        super(mContext);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        return new IAbsViewHolder(itemView);
    }

    public void setListener(OnCDlandAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_catalog_left1;
    }

    public class IAbsViewHolder extends AbsViewHolder<CataLogResp> {
        TextView chapter_tv;
        private RecyclerView recyclerView;
        private ImageView iv_arrow;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            chapter_tv = (TextView) itemView.findViewById(R.id.chapter_tv);

            // All three views are looked up once per holder in the constructor, which leaves
            // bindView empty.
            iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(CataLogResp bean, int position, Object... extras) {
            UserInfosResp resp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
            chapter_tv.setText(bean.getName());
            // Cancelling the animation, resetting the rotation and hiding the list reset a
            // recycled row, so it never opens showing a previous chapter's state.
            iv_arrow.animate().cancel();
            iv_arrow.setRotation(0);
            recyclerView.setVisibility(android.view.View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visibility is the expanded flag. A visible list is hidden with the arrow
                    // turned back to 0; a hidden list is shown with the arrow turned to 180
                    // degrees.
                    if (recyclerView.getVisibility() == android.view.View.VISIBLE) {
                        iv_arrow.animate()
                                .rotation(0);
                        recyclerView.setVisibility(android.view.View.GONE);
                    } else {
                        iv_arrow.animate()
                                .rotation(180);
                        recyclerView.setVisibility(android.view.View.VISIBLE);
                    }

                    // The adapter is rebuilt on every tap, so the nested list is refilled from
                    // bean.getChildren() whether the row is opening or closing.
                    // CatalogThirdAdapter casts this context to Activity, so mContext must be an
                    // Activity.
                    CatalogThirdAdapter adapter = new CatalogThirdAdapter(mContext, listener, getDataList(), position);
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
