/*
 * List request for homework, filtered by class, by chapter and by an integer type.
 */
package sellelix.cn.douyinplayer.bean.req;

import request.CommonListRequest;

public class HomeWorkListReq extends CommonListRequest {

    public String class_id;
    public String chapter_id;

    public int type;

    @Override
    public String postfix() {
        return "teacher/homework-list";
    }
}
