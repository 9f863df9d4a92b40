// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.api;

/** A layout that refreshes its content on a pull. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
