package com.base.ui.adapter;

/**
 * 条目控件回调：把条目布局 L、数据 D 与位置交给界面
 */
public interface IAdapterCallback<L, D> {
    void itemCallback(L layout, D data, int position);
}
