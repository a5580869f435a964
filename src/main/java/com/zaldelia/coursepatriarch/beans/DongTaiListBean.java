/*
 * Holds a feed page as BaseBean's data. DataBean wraps a records list, and each RecordsBean is one
 * post with its author's name, photo and type, its creation time and text, a dataType with a
 * dataUrl and a videoSimpleShowUrl, comment and like counts, a like flag, a justNowLikeUserName
 * and a postComments list. PostCommentsBean, the smallest level, pairs a user name with comment
 * text. Values pass through the setters and getters unchanged, and no field is derived from
 * another.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class DongTaiListBean extends BaseBean<DongTaiListBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setRecords is called; getRecords returns the stored list without copying it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Shares id, userName, userPhoto, createTime, wordDescription, dataType, dataUrl, the two
         * counts and isLikePost with DongTaiDetailBean.DataBean, but the two types are unrelated,
         * so values must be copied field by field to move between them.
         */
        public static class RecordsBean {

            private int id;
            private String userName;
            private String userPhoto;
            /**
             * userType is an int with no range check, and an unset value reads 0.
             */
            private int userType;
            private String createTime;
            private String wordDescription;
            private int dataType;
            private String dataUrl;
            /**
             * Stored separately from dataUrl, so setting one leaves the other as it was.
             */
            private String videoSimpleShowUrl;
            /**
             * postCommentsCount need not equal postComments.size(), since nothing here links the
             * two.
             */
            private int postCommentsCount;
            private int postLikeCount;
            /**
             * Changing isLikePost does not touch postLikeCount or justNowLikeUserName; each is
             * updated only through its own setter.
             */
            private boolean isLikePost;
            private String justNowLikeUserName;
            /**
             * Null until setPostComments runs, even when postCommentsCount is above zero, so
             * callers should check it before iterating.
             */
            private List<PostCommentsBean> postComments;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getWordDescription() {
                return wordDescription;
            }

            public void setWordDescription(String wordDescription) {
                this.wordDescription = wordDescription;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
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

            public int getPostCommentsCount() {
                return postCommentsCount;
            }

            public void setPostCommentsCount(int postCommentsCount) {
                this.postCommentsCount = postCommentsCount;
            }

            public int getPostLikeCount() {
                return postLikeCount;
            }

            public void setPostLikeCount(int postLikeCount) {
                this.postLikeCount = postLikeCount;
            }

            public boolean isIsLikePost() {
                return isLikePost;
            }

            public void setIsLikePost(boolean isLikePost) {
                this.isLikePost = isLikePost;
            }

            public String getJustNowLikeUserName() {
                return justNowLikeUserName;
            }

            public void setJustNowLikeUserName(String justNowLikeUserName) {
                this.justNowLikeUserName = justNowLikeUserName;
            }

            public List<PostCommentsBean> getPostComments() {
                return postComments;
            }

            public void setPostComments(List<PostCommentsBean> postComments) {
                this.postComments = postComments;
            }

            /**
             * Holds only a user name and text, with no id or time, unlike
             * DongTaiCommentBean.RecordsBean.
             */
            public static class PostCommentsBean {

                private String userName;
                private String content;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
