/*
 * Wraps one list of LiveBean items; getList returns the held list itself, possibly null.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * One page of LiveBean items.
 */
public class LiveBeanOutResp extends BaseBean {
    private List<LiveBean> list;

    public List<LiveBean> getList() {
        return list;
    }
}
