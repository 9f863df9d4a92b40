/*
 * Holds an update-check response as public string fields on top of BaseBean and tells whether the
 * update must be installed.
 */
package ent.zalsafen.cn.update.bean;

import com.common.http.bean.BaseBean;

public class UpdateResp extends BaseBean{

    public String id;
    public String name;
    public String version_name;
    public String version_code;
    public String content;
    public String platform;
    public String downurl;
    public String force_update;
    public String status;
    public String publish_at;
    public String create_at;
    public String channel_id;
    public String code;
    public String msg;
    public String method;
    public String is_delete;

	/**
	 * Only the exact string "1" counts as forced; null, "0" or any other text gives false.
	 */
	public boolean isForceUpdate() {
		return "1".equals(force_update);
	}
    
}
