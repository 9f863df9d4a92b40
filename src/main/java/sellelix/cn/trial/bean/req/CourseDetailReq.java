/*
 * Paged request for one chapter's content; unlike most classes here it keeps chapter_id private
 * behind a getter and setter, so callers set it through setChapter_id.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

@ObtainPath("获取指定章节内容")
public class CourseDetailReq extends CommonListRequest {

    private String chapter_id;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    @Override
    public String postfix() {
        return "lesson/chapter-detail";
    }
}
