/*
 * Describes a conditional list row: isShowView decides per position, setSetting supplies list
 * state, and setViewResId gives the row its layout.
 */
package com.base.ui.adapter;

import android.view.View;

import com.base.ui.view.IBaseViewHolder;

/**
 * 列表中按条件显示的附加 view
 */
public interface IAdapterView {
    boolean isShowView(int position);

    IBaseViewHolder setViewResId(int resId);

    IBaseViewHolder getViewHolder();

    View getView();

    IAdapterView setSetting(AdapterViewWrap.IAdapterViewSetting setting);
}
