package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * Class entry with its id, its name and the lessons it contains.
 */
public class ClassListResp extends BaseBean {
    public String class_id;
    public String name;
    public List<TaskLessonResp> lesson_info;
}
