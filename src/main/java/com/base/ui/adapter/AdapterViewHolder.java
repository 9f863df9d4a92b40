/*
 * Wraps an extra list view in the cached setter helper; the owner is assigned after super, so
 * setters return this holder.
 */
package com.base.ui.adapter;

import android.view.View;

import com.base.ui.dialog.BaseDialogViewHodler;
import com.base.ui.view.IBaseViewHolder;

/**
 * 列表附加 view（如空数据提示）的 view holder
 */
public class AdapterViewHolder extends BaseDialogViewHodler<IBaseViewHolder> implements IBaseViewHolder {
    public AdapterViewHolder(View rootView) {
        super(rootView.getContext(), rootView, null);
        mOwner = this;
    }
}
