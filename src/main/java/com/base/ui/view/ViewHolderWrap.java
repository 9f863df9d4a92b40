/*
 * Wraps one inflated view, such as a fragment's title bar, giving it the chainable setters of its
 * base with itself as the returned type; initBaseNavigation wires the back button and title.
 */
package com.base.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.base.R;
import com.base.ui.dialog.BaseDialogViewHodler;

/**
 * 包装一个根布局；作标题栏时 initBaseNavigation 设置标题与返回键
 */
public class ViewHolderWrap extends BaseDialogViewHodler<ViewHolderWrap> {
    /** 标题栏布局 id，0 表示不是标题栏 */
    public int mLayoutId;

    public ViewHolderWrap(Context context, View rootView) {
        super(context, rootView, null);
        mOwner = this;
    }

    public View build() {
        return mRootView;
    }

    public ViewHolderWrap initBaseNavigation(final Activity activity) {
        View back = mRootView.findViewById(R.id.navigation_back_btn);
        // The back button is optional; a layout without navigation_back_btn is left as it is.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the activity's onBackPressed, so the activity's own back
                    // handling applies.
                    activity.onBackPressed();
                }
            });
        }
        return this;
    }

    public ViewHolderWrap initBaseNavigation(Activity activity, String title) {
        initBaseNavigation(activity);
        return setText(R.id.navigation_title_tv, title);
    }

    public ViewHolderWrap initBaseNavigation(Activity activity, int titleId) {
        // The title id is resolved through the activity's resources.
        return initBaseNavigation(activity, activity.getString(titleId));
    }
}
