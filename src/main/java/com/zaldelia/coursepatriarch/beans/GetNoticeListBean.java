/*
 * Carries a list of notice summaries as BaseBean's DataBean payload. Each ListBean has an int id
 * plus a title, the creating teacher's name and photo, and a creation time. DataBean only wraps
 * the list, and the list reference is returned as is, without copying.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class GetNoticeListBean extends BaseBean<GetNoticeListBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only field that tells entries apart; it defaults to 0 when never set, so 0
             * cannot be told apart from an unset id.
             */
            private int id;
            private String noticeTitle;
            private String createTeacherName;
            private String createTeacherPhoto;
            /**
             * Stored as a String, so any sorting by time needs parsing.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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
        }
    }
}
