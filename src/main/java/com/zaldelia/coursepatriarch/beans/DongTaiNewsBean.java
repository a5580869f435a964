/*
 * Holds a page of records as BaseBean's data. DataBean wraps a records list, and each RecordsBean
 * stores a user name and photo, a creation time, two int type codes (messageType and postType), a
 * comment text, a word description and a simpleShowUrl. The beans only store and return values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class DongTaiNewsBean extends BaseBean<DongTaiNewsBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setRecords runs; getRecords returns the stored list itself.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String userName;
            private String userPhoto;
            private String createTime;
            /**
             * messageType and postType are separate ints with no range check, and the class does
             * not choose which text field applies to a given type.
             */
            private int messageType;
            private int postType;
            /**
             * commentContent and wordDescription are independent strings, so either may be null
             * while the other is set.
             */
            private String commentContent;
            private String wordDescription;
            /**
             * Kept as a plain string with no url check, and it is unrelated to any other field
             * here.
             */
            private String simpleShowUrl;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getMessageType() {
                return messageType;
            }

            public void setMessageType(int messageType) {
                this.messageType = messageType;
            }

            public int getPostType() {
                return postType;
            }

            public void setPostType(int postType) {
                this.postType = postType;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getWordDescription() {
                return wordDescription;
            }

            public void setWordDescription(String wordDescription) {
                this.wordDescription = wordDescription;
            }

            public String getSimpleShowUrl() {
                return simpleShowUrl;
            }

            public void setSimpleShowUrl(String simpleShowUrl) {
                this.simpleShowUrl = simpleShowUrl;
            }
        }
    }
}
