/*
 * Callbacks for catalog list taps: a top-level entry, a child entry, or a child together with the
 * full list and both positions.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import com.zalsafen.ydsteacher.bean.resp.CataLogResp;

import java.util.List;

public interface OnCDlandAdapterListener {
    void setOnItemClickListener(CataLogResp bean, int position);

    void setOnChildItemClickListener(CataLogResp.ChildrenBean child, int position);


    void setOnChildItemListClickListener(List<CataLogResp> mDataLists, CataLogResp.ChildrenBean
            child, int position, int itemposition);
}
