package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Two integer counts of orders, undone and completed.
 */
public class OrderNumResp extends BaseBean{
    public int undone;
    public int completed;
}
