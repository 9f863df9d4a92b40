package ent.oneweone.cn.my.bean.req;

import request.CommonListRequest;

/**
 * Request for a class's lesson and chapter list, putting class_id into the inherited parameter
 * map.
 */
public class TaskChapterReq extends CommonListRequest {
    public TaskChapterReq(String class_id) {
        map.put("class_id", class_id);
    }

    @Override
    public String postfix() {
        return "homework/lesson-chapter-list";
    }
}
