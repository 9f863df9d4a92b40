package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * Challenge page of a chapter (lesson/chapter-homework-list): the students' homework videos and the teacher's video.
 */
public class ChallengeResp extends BaseBean {
    private List<StudentBean> student;
    private TeacherBean teacher;

    public List<StudentBean> getStudent() {
        return student;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * The teacher's demonstration video.
     */
    public static class TeacherBean extends BaseBean {
        private String cover_url;
        private String video_url;

        public String getCover_url() {
            return cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

    /**
     * One student's homework video: the fields of a homework video of lesson/my-homework.
     */
    public static class StudentBean extends MyVideoResp {
    }
}
