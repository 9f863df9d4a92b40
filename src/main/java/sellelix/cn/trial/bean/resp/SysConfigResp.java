package sellelix.cn.trial.bean.resp;

import com.common.http.bean.BaseBean;

/**
 *  系统配置
 */
public class SysConfigResp extends BaseBean {
}
