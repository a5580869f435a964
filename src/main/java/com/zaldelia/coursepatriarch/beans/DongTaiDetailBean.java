/*
 * Holds one post's details as BaseBean's data, as a single DataBean rather than a list. It stores
 * the post id, the author's name and photo, the creation time, a text description, an int dataType
 * with a dataUrl string, comment and like counts, and whether the post is liked. Setters overwrite
 * fields directly, with no validation and no updates to other fields.
 */
package com.zaldelia.coursepatriarch.beans;

public class DongTaiDetailBean extends BaseBean<DongTaiDetailBean.DataBean> {

    public static class DataBean {

        private int id;
        private String userName;
        private String userPhoto;
        private String createTime;
        private String wordDescription;
        /**
         * dataType and dataUrl are stored side by side, but the class does not tie one to the
         * other or check the url.
         */
        private int dataType;
        private String dataUrl;
        private int postCommentsCount;
        /**
         * Setting isLikePost does not adjust postLikeCount, so callers that toggle a like must
         * update both.
         */
        private int postLikeCount;
        /**
         * Read through isIsLikePost and written through setIsLikePost; it defaults to false.
         */
        private boolean isLikePost;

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
    }
}
