/*
 * Holds a single notice summary as BaseBean's DataBean payload: title, the creating teacher's name
 * and photo, creation time and an unread count. Unlike GetNoticeListBean entries, it carries no
 * id.
 */
package com.zaldelia.coursepatriarch.beans;

public class GetNoticeFirst extends BaseBean<GetNoticeFirst.DataBean> {

    public static class DataBean {

        private String noticeTitle;
        private String createTeacherName;
        private String createTeacherPhoto;
        private String createTime;
        /**
         * Int count kept apart from the notice fields; it defaults to 0 when never set and is not
         * derived from anything in this class.
         */
        private int unReadNum;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getCreateTeacherName() {
            return createTeacherName;
        }

        public void setCreateTeacherName(String createTeacherName) {
            this.createTeacherName = createTeacherName;
        }

        public String getCreateTeacherPhoto() {
            return createTeacherPhoto;
        }

        public void setCreateTeacherPhoto(String createTeacherPhoto) {
            this.createTeacherPhoto = createTeacherPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }
    }
}
