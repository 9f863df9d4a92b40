/*
 * Extends LessonBean with fields for a grouped list: a section flag and title for header rows, a
 * last-row flag, and a nested list of child entries.
 */
package com.zalsafen.ydsteacher.bean.resp;

import com.zalsafen.ydsteacher.bean.local.LessonBean;

import java.util.ArrayList;
import java.util.List;

public class HomeLessonListResp extends LessonBean {
    private String type_name;
    private boolean isSection = false;

    private List<HomeLessonListResp> list;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /*
    * 是否最后一行
    * */
    private boolean last;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    public HomeLessonListResp(){}
    /**
     * Builds a header row: the title goes into type_name, e.g. ("Basics", true) gives a section
     * named Basics.
     */
    public HomeLessonListResp(String title,boolean isSection){
        this.type_name = title;
        this.isSection = isSection;
    }

    public List<HomeLessonListResp> getList() {
        // A null list yields a new empty ArrayList on each call, so items added to that result are
        // not stored here.
        return list==null?new ArrayList<HomeLessonListResp>():list;
    }
    /**
     * Returns a new instance holding only s.cover_url; every other field keeps its default and
     * this object is not read.
     */
    public HomeLessonListResp copys(HomeLessonListResp s){
        HomeLessonListResp resp = new HomeLessonListResp();
        resp.cover_url =s.cover_url;
        return resp;
    }
    public void setList(List<HomeLessonListResp> list) {
        this.list = list;
    }

}
