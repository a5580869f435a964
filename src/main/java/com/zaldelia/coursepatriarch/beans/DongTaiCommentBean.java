/*
 * Holds a page of comment records as BaseBean's data. DataBean wraps a records list, and each
 * RecordsBean stores a record id, a user id, the user's name and photo, the comment content and
 * its creation time. The types store values only and do no parsing or checks.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class DongTaiCommentBean extends BaseBean<DongTaiCommentBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setRecords runs; getRecords returns that same list reference, so edits made
         * through it change this bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * id and userId are separate ints; neither is derived from the other here, and both
             * read 0 when unset.
             */
            private int id;
            private int userId;
            private String userName;
            private String userPhoto;
            private String content;
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
