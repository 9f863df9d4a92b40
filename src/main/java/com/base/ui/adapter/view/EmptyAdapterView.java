/*
 * Shows a placeholder row in an adapter list when the data has loaded but is empty. setSetting
 * must come first, because setViewResId needs the setting's context and parent view to inflate the
 * layout and wrap it in a holder. isShowView then asks for the view only at position 0. getView
 * sizes the row to the parent's height so the placeholder fills the list area.
 */
package com.base.ui.adapter.view;

import android.view.View;
import android.widget.AbsListView;

import com.base.ui.adapter.AdapterViewHolder;
import com.base.ui.adapter.AdapterViewWrap;
import com.base.ui.adapter.IAdapterView;
import com.base.ui.view.IBaseViewHolder;

/**
 * 列表数据为空时的提示框
 */
public class EmptyAdapterView implements IAdapterView {

    //adapter view设置
    private AdapterViewWrap.IAdapterViewSetting mSetting = null;
    //弹窗提示Layout view
    private View mView = null;
    //弹窗提示 layout view的viewholder
    private IBaseViewHolder mViewHolder = null;

    @Override
    public boolean isShowView(int position) {
        // All five checks must pass: setting present, data marked as initialised, list size zero,
        // view already inflated, and position 0, so at most one row is the placeholder.
        return mSetting != null && mSetting.isInitData() && mSetting.getDataListSize() == 0 && mView != null && position == 0;
    }

    @Override
    public IBaseViewHolder setViewResId(int resId) {
        // A zero resource id or a missing setting, parent or context returns null and leaves any
        // earlier view and holder as they were.
        if (resId == 0 || !isSettingInit()) {
            return null;
        }
        mView = View.inflate(mSetting.getContext(), resId, null);
        mViewHolder = new AdapterViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public IBaseViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public View getView() {
        //在adapter view的parent view设置好宽高之后，通过设置空数据时的弹出view的宽高来控制空数据页面的显示
        if (mView == null || !isSettingInit()) {
            return null;
        }
        // The cast expects AbsListView params. On the first call the params are normally null
        // because the view was inflated without a root, so full-size params are created. Later
        // calls reuse the ones set below.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) mView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        }
        View parent = mSetting.getParentView();
        if (parent != null) {
            int parentHeight = parent.getHeight();
            // Height is 0 before the parent is laid out, so it is measured unbounded. For example,
            // a measured 800 gives an 800-pixel placeholder.
            if (parentHeight == 0) {
                parent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                parentHeight = parent.getMeasuredHeight();
            }
            layoutParams.height = parentHeight;
            mView.setLayoutParams(layoutParams);
        }
        return mView;
    }

    @Override
    public IAdapterView setSetting(AdapterViewWrap.IAdapterViewSetting setting) {
        this.mSetting = setting;
        return this;
    }

    /**
     * Checked by both setViewResId and getView before they touch the context or parent.
     */
    public boolean isSettingInit() {
        return mSetting != null && mSetting.getParentView() != null && mSetting.getContext() != null;
    }
}
