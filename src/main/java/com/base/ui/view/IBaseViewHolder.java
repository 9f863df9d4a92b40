package com.base.ui.view;

/**
 * 持有一个根布局的 view holder
 */
public interface IBaseViewHolder extends IViewHolderWrap<IBaseViewHolder> {
}
