/*
 * Holds the full detail of one notice as BaseBean's DataBean payload: title and content, an int
 * resource type, two url strings, the creating teacher's name and photo, and a creation time. All
 * fields are independent plain properties with paired getters and setters.
 */
package com.zaldelia.coursepatriarch.beans;

public class GetClassNoticeDetailBean extends BaseBean<GetClassNoticeDetailBean.DataBean> {

    public static class DataBean {

        private String noticeTitle;
        private String noticeContent;
        /**
         * Plain int with no checking here; it defaults to 0 when never set, and any meaning for
         * its values lies outside this class.
         */
        private int noticeResourceType;
        /**
         * dataUrl and videoSimpleShowUrl are stored separately, and this class has no rule about
         * which one is filled for a given noticeResourceType.
         */
        private String dataUrl;
        private String videoSimpleShowUrl;
        private String createTeacherName;
        private String createTeacherPhoto;
        /**
         * Kept as a String as received, so ordering or date arithmetic needs parsing by the
         * caller.
         */
        private String createTime;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public int getNoticeResourceType() {
            return noticeResourceType;
        }

        public void setNoticeResourceType(int noticeResourceType) {
            this.noticeResourceType = noticeResourceType;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public String getVideoSimpleShowUrl() {
            return videoSimpleShowUrl;
        }

        public void setVideoSimpleShowUrl(String videoSimpleShowUrl) {
            this.videoSimpleShowUrl = videoSimpleShowUrl;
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
    }
}
