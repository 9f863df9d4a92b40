/*
 * Callback through which a live grid row reports the LiveBean the user tapped.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher.adapter;

import com.zalsafen.ydsteacher.bean.local.LiveBean;

/**
 * 直播老师列表
 *
 */

public interface OnHomeLiveAdapterListener {
    void setOnItemClickListener(LiveBean liveBean);
}
