/*
 * Shared adapter view-type constants: content types use 0–3 and 8, special rows use 999–1003.
 */
package com.base.ui.adapter;

public interface IAdapterContract {
    int VIEW_COURSE_BOTTOM = 999;
    int VIEW_COURSE_NORMAL = 1000;

    int VIEW_TYPE_EMPTY = 1001;
    int VIEW_TYPE_LOAD_MORE = 1002;
    int VIEW_TYPE_LOADING = 1003;
    int VIEW_TYPE0 = 0;
    int VIEW_TYPE1 = 1;
    int VIEW_TYPE2 = 2;
    int VIEW_TYPE3 = 3;

    int VIEW_BANNER = 8;
}
