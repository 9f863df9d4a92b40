package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Bean for one score record: an amount, a description, an id, a time and a type.
 */
public class IntegrationResp extends BaseBean {

    public int score;
    public String desc;
    public String id;
    public String create_at;
    public String type;

    /**
     * A zero or positive score gets a plus sign: 5 gives "+5", 0 gives "+0", and -3 gives "-3".
     */
    public String getScore() {
        return (score >= 0 ? ("+" + score) : (score + "")) + "";
    }
}
