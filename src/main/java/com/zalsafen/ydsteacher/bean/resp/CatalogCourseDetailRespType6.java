package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * 课程播放类型6: a drag-and-drop question with its background, stem elements and answer materials.
 */
public class CatalogCourseDetailRespType6 extends BaseBean {
    private String background;
    private List<ElementMaterialBean> element_material;
    private List<ElementMaterialBean> answer_material;
    private List<QuestionListBean> question_list;

    public String getBackground() {
        return background;
    }

    public List<ElementMaterialBean> getElement_material() {
        return element_material;
    }

    public List<ElementMaterialBean> getAnswer_material() {
        return answer_material;
    }

    public List<QuestionListBean> getQuestion_list() {
        return question_list;
    }

    /**
     * One question: detail holds element ids (-1 marks the choice slot), answers the accepted ids.
     */
    public static class QuestionListBean extends BaseBean {
        private int type;
        private List<Integer> detail;
        private List<Integer> answers;

        public int getType() {
            return type;
        }

        public List<Integer> getDetail() {
            return detail;
        }

        public List<Integer> getAnswer() {
            return answers;
        }
    }

    /**
     * A picture material; its id is compared as text.
     */
    public static class ElementMaterialBean extends BaseBean {
        private String id;
        private String image_url;

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
