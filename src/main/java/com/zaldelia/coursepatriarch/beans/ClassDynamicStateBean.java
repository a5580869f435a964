/*
 * Models a class feed whose BaseBean payload is a list of DataBean posts. Each post carries text,
 * media links, a like count and flag, the people who liked it (LikePersonBean) and its comments
 * (LikeCommentBean). DataBean implements the adapter library's MultiItemEntity, so a multi-type
 * list adapter reads getItemType to pick a row layout. That method returns the raw type field, and
 * VIDEO_TYPE and IMAGE_TYPE name its two listed values. The expand flags and counters on DataBean
 * and LikeCommentBean start as false or 0 and change only through their setters.
 */
package com.zaldelia.coursepatriarch.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ClassDynamicStateBean extends BaseBean<List<ClassDynamicStateBean.DataBean>> {

    /**
     * Matches posts whose type is 1, because getItemType passes type through unchanged.
     */
    public static final int VIDEO_TYPE = 1;
    /**
     * Nothing limits type to 1 or 2, so any other value matches neither constant.
     */
    public static final int IMAGE_TYPE = 2;

    /**
     * One feed post; name, photo, updatesNum, many and both expand flags do not appear in the
     * sample record below.
     */
    public static class DataBean implements MultiItemEntity{
        /**
         * id : 5
         * labelName : 语文
         * createTime : 19/11/2019 17:35:49
         * content : 看家本领积极反馈 建立深度联系，促进完形构建
         * picture :
         * videoCover :
         * video :
         * likeNum : 10
         * islike : 0
         * likeList : []
         * likeCommentList : []
         * type : 1
         */

        private int id;
        private String labelName;
        /**
         * Kept as the raw string and never parsed or formatted in this class.
         */
        private String createTime;
        private String content; // 文本内容
        private String name; // 名称
        private String photo; // 头像
        /**
         * Media links are plain strings and are empty in the sample, so check this, videoCover and
         * video for empty text as well as null before loading.
         */
        private String picture;
        private String videoCover;
        private String video;
        /**
         * Stored count that setIslike does not adjust, so code that flips the like state must
         * update both fields.
         */
        private int likeNum;
        /**
         * Like flag held as an int rather than a boolean; the sample shows 0.
         */
        private int islike;
        /**
         * Has no initializer, so this and likeCommentList stay null until set. The getters return
         * the stored list itself, so edits made through them change this bean.
         */
        private List<LikePersonBean> likeList;
        private List<LikeCommentBean> likeCommentList;
        private int type; // 1-视频 2-图片

        /**
         * Starts false; the accessor pair is isExpandComment and setExpandComment, which drops the
         * is prefix.
         */
        private boolean isExpandComment;    // 是否展开评论
        private int updatesNum; // 更新数
        private boolean isExpandContent;

        /**
         * Independent of type: only type feeds getItemType, while many is just stored and read
         * back.
         */
        private int many;       // 图片，视频，文本

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideo() {
            return video;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getIslike() {
            return islike;
        }

        public List<LikePersonBean> getLikeList() {
            return likeList;
        }

        public List<LikeCommentBean> getLikeCommentList() {
            return likeCommentList;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public void setLikeList(List<LikePersonBean> likeList) {
            this.likeList = likeList;
        }

        public void setLikeCommentList(List<LikeCommentBean> likeCommentList) {
            this.likeCommentList = likeCommentList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isExpandComment() {
            return isExpandComment;
        }

        public void setExpandComment(boolean expandComment) {
            isExpandComment = expandComment;
        }

        public int getMany() {
            return many;
        }

        public void setMany(int many) {
            this.many = many;
        }

        public boolean isExpandContent() {
            return isExpandContent;
        }

        public void setExpandContent(boolean expandContent) {
            isExpandContent = expandContent;
        }

        public int getUpdatesNum() {
            return updatesNum;
        }

        public void setUpdatesNum(int updatesNum) {
            this.updatesNum = updatesNum;
        }



        /**
         * Returns type as-is, so a post with type 2 reports IMAGE_TYPE, and calling setType
         * changes the view type this post reports.
         */
        @Override
        public int getItemType() {
            return type;
        }

    }

    /**
     * Entry of DataBean.likeList; createPerson is an int here, as in LikeCommentBean.
     */
    public static class LikePersonBean {

        private int id;
        private String photo;
        private int createPerson;

        public int getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getCreatePerson() {
            return createPerson;
        }

        public void setCreatePerson(int createPerson) {
            this.createPerson = createPerson;
        }
    }

    /**
     * One comment in DataBean.likeCommentList, also the element type of the comment list and
     * comment result beans.
     */
    public static class LikeCommentBean {

        private int id;
        private int roleType; // 1 - 家长 2 - 老师 3 - 商家
        private int createPerson;
        private String content;
        /**
         * An int link of the same name appears in DynamicStateBean.DataBean; nothing here checks
         * what it points to.
         */
        private int relatedId;
        private String createName; // 名称
        private String coverCreateName; // 被回复者名称
        /**
         * Holds the same role codes as roleType but as a String, so compare with "2".equals(value)
         * rather than == 2.
         */
        private String coverCreatePerson; // 被回复者角色类型 1 - 家长 2 - 老师 3 - 商家

        /**
         * Starts false and is kept per comment, separate from the post's own isExpandComment.
         */
        private boolean isExpandComment;    // 是否展开评论

        public int getId() {
            return id;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getCreatePerson() {
            return createPerson;
        }

        public String getContent() {
            return content;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setCreatePerson(int createPerson) {
            this.createPerson = createPerson;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRelatedId(int relatedId) {
            this.relatedId = relatedId;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCoverCreateName() {
            return coverCreateName;
        }

        public String getCoverCreatePerson() {
            return coverCreatePerson;
        }

        public void setCoverCreateName(String coverCreateName) {
            this.coverCreateName = coverCreateName;
        }

        public void setCoverCreatePerson(String coverCreatePerson) {
            this.coverCreatePerson = coverCreatePerson;
        }

        public boolean isExpandComment() {
            return isExpandComment;
        }

        public void setExpandComment(boolean expandComment) {
            isExpandComment = expandComment;
        }
    }
}
