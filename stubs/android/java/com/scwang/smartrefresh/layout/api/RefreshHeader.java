// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.api;

/** Header of a {@link RefreshLayout}, told when a refresh ends. */
public interface RefreshHeader {

    void onFinish(RefreshLayout layout, boolean success);
}
