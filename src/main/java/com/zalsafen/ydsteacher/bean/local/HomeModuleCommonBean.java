/*
 * Holds a single cover image address for a home module, with a plain getter and setter.
 */
package com.zalsafen.ydsteacher.bean.local;

public class HomeModuleCommonBean {
    private String cover_url;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
