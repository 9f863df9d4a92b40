package ent.oneweone.cn.update.bean;

import com.common.http.bean.BaseBean;

/**
 * An APK to download: its address and the version it holds.
 */
public class DownLoadBean extends BaseBean {
    public String url;
    public String version_name;

    public DownLoadBean(String url, String version_name) {
        this.url = url;
        this.version_name = version_name;
    }
}
