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
     * One student's homework video; the numbers arrive as text.
     */
    public static class StudentBean extends BaseBean {
        private String homework_id;
        private String title;
        private String user_id;
        private String nickname;
        private String head_img;
        private String vote_num;
        private String comment_num;
        private String is_vote;
        private String status;
        private String create_at;
        private String cover_url;
        private String video_url;
        private String share_url;

        public String getHomework_id() {
            return homework_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getVote_num() {
            return vote_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getIs_vote() {
            return is_vote;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
