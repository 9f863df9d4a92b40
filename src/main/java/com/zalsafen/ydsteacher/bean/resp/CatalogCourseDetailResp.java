/*
 * Holds one chapter item: its type code as text plus the payloads the types use, a source address,
 * an image list, note keys, a drawing note or a question. Only type, source address and images
 * have setters; the other payloads are read-only here.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * One item of a chapter (lesson/chapter-detail). type "1" images, "2" video, "3" audio with images,
 * "4" note keys, "5" drawing note, "6" question.
 */
public class CatalogCourseDetailResp extends BaseBean {
    private String type;
    private String source_url;
    private List<String> images;
    private List<CatalogCourseDetailRespType4> note_key;
    private CatalogCourseDetailRespType5 drawing_note;
    private CatalogCourseDetailRespType6 question;

    /**
     * The code is a String, so checks must compare with equals, e.g. "2".equals(getType()), not
     * ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<CatalogCourseDetailRespType4> getNote_key() {
        return note_key;
    }

    public CatalogCourseDetailRespType5 getDrawing_note() {
        return drawing_note;
    }

    public CatalogCourseDetailRespType6 getQuestion() {
        return question;
    }
}
