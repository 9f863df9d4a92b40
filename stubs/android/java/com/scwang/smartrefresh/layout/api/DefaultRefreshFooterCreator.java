// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes a footer for a layout. */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
