package ent.oneweone.cn.my.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * One lesson of a class in the homework filter, with its chapters.
 */
public class TaskLessonResp extends BaseBean {
    private String lesson_id;
    private String name;
    private List<TaskChapterResp> chapter_info;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getName() {
        return name;
    }

    public List<TaskChapterResp> getChapter_info() {
        return chapter_info;
    }
}
