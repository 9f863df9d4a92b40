package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * One video in the my-videos grid; the vote count arrives as text.
 */
public class MyVideoResp extends BaseBean {
    private String homework_id;
    private String title;
    private String cover_url;
    private String vote_num;

    public String getHomework_id() {
        return homework_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVote_num() {
        return vote_num;
    }
}
