/*
 * Models feed items as a BaseBean payload holding a list of DataBean entries. Each entry holds an
 * id, a creation time, content and suContent text, and the coverCreatePerson and coverCreateName
 * pair also found in LikeCommentBean. It also holds video and picture cover links and relatedId.
 * Every value is a plainly stored field with no derived state.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

/**
 * 首页动态状态bean
 */
public class DynamicStateBean extends BaseBean<List<DynamicStateBean.DataBean>> {

    /**
     * id : 1
     * createTime : string
     * content : string
     * coverCreatePerson : string
     * coverCreateName : string
     * suContent : string
     * videoCover : string
     * pictureCover : string
     */

    public static class DataBean {
        private int id;
        /**
         * Raw text that is never parsed here, as in ClassDynamicStateBean.
         */
        private String createTime;
        private String content;
        /**
         * A String, like the matching LikeCommentBean field, so role codes are compared as text.
         */
        private String coverCreatePerson;
        private String coverCreateName;
        private String suContent;
        /**
         * Only cover links exist here, pictureCover and videoCover, unlike
         * ClassDynamicStateBean.DataBean, which also has picture and video. Either may be null or
         * empty, so check before loading.
         */
        private String videoCover;
        private String pictureCover;
        /**
         * An int, as in LikeCommentBean.relatedId; nothing here checks what it refers to.
         */
        private int relatedId;
        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getCoverCreatePerson() {
            return coverCreatePerson;
        }

        public String getCoverCreateName() {
            return coverCreateName;
        }

        public String getSuContent() {
            return suContent;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getPictureCover() {
            return pictureCover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverCreatePerson(String coverCreatePerson) {
            this.coverCreatePerson = coverCreatePerson;
        }

        public void setCoverCreateName(String coverCreateName) {
            this.coverCreateName = coverCreateName;
        }

        public void setSuContent(String suContent) {
            this.suContent = suContent;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setPictureCover(String pictureCover) {
            this.pictureCover = pictureCover;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public void setRelatedId(int relatedId) {
            this.relatedId = relatedId;
        }
    }
}
