// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.api;

/** Footer of a {@link RefreshLayout}, told when a load-more starts. */
public interface RefreshFooter {

    void onLoading(RefreshLayout layout);
}
