/*
 * Carries a page of comments as the BaseBean payload. SubDataBean holds the total count and a list
 * of DataBean comments, and each DataBean can hold its own replies as more DataBean objects,
 * forming a comment tree. Each comment keeps two sets of user fields (photo and userName,
 * userAvatar and userId), counters such as replyNum and comtentCount, and the local flags isExpand
 * and isLike. childCommend starts as an empty list while childCommendBak starts null, so only the
 * first can be iterated without a null check.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends BaseBean<CommentBean.SubDataBean> {

    public static class SubDataBean{
        /**
         * Independent of list.size(); it arrives with the page and nothing here recomputes it.
         */
        private int total; // 评论总数
        private List<DataBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    /**
     * One comment or reply; the same type nests inside childCommend, so replies to replies use the
     * same fields.
     */
    public static class DataBean {

        /**
         * id : 1
         * pid : 0
         * userAvatar : string
         * userId : 0
         * toUid : 0
         * productVideoId : 0
         * type : 0
         * content : string
         * createTime : string
         * replyNum : 0 回复数量
         */
        private String photo;       // 老师自己
        private String userName;    // 老师自己
        private String appraiseUserName; // 评价对象
        private long id;
        /**
         * Parent link held as a long; the sample shows 0, and nothing here ties it to the comment
         * whose childCommend holds this one.
         */
        private long pid;
        private String userAvatar; // 评价对象
        private long userId; // 评价对象

        private long toUid; // 评论对象
        private long productVideoId; // 评论视频id
        private int type; // 评论类型
        private String content; // 评论内容
        /**
         * An int, whereas id and userId are long, so assigning a long id here needs a cast that
         * drops high bits for values outside the int range.
         */
        private int number;     // 评论对象id

        /**
         * Kept apart from isLike: setJudge and setLike each change only their own field, so code
         * that changes the like state should keep both in step.
         */
        private int judge;     // 判断 0为普通按钮，1为已点赞

        private String toUserName; // 被回复的人
        private String commentTimeDesc; // 评论时间
        private String createTime;
        /**
         * Stored count, not derived from childCommend.size(); adding a reply to the list leaves it
         * unchanged.
         */
        private int replyNum; // 回复数量
        private int isTwoReply;
        private int comtentCount; // 评论数量
        private boolean isExpand; // 是否展开回复列表
        private boolean isLike; // 当前人是否点赞
        /**
         * Starts as an empty ArrayList, so getChildCommend returns a list ready for add() unless
         * setChildCommend replaced it with null. The getter returns this same list, not a copy.
         */
        private List<DataBean> childCommend = new ArrayList<>(); /*评论子评论*/
        /**
         * Null until setChildCommendBak is called. Storing the same list object as childCommend
         * makes both names share one list, so a backup that must survive edits has to be a
         * separate list.
         */
        private List<DataBean> childCommendBak; /*评论子评论 备份*/

        public long getId() {
            return id;
        }

        public long getPid() {
            return pid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public long getUserId() {
            return userId;
        }

        public long getToUid() {
            return toUid;
        }

        public long getProductVideoId() {
            return productVideoId;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public String getAppraiseUserName() {
            return appraiseUserName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setToUid(long toUid) {
            this.toUid = toUid;
        }

        public void setProductVideoId(long productVideoId) {
            this.productVideoId = productVideoId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setAppraiseUserName(String appraiseUserName) {
            this.appraiseUserName = appraiseUserName;
        }

        public String getCommentTimeDesc() {
            return commentTimeDesc;
        }

        public void setCommentTimeDesc(String commentTimeDesc) {
            this.commentTimeDesc = commentTimeDesc;
        }

        /**
         * Separate from replyNum; the two counters are stored and returned independently.
         */
        public int getComtentCount() {
            return comtentCount;
        }

        public void setComtentCount(int comtentCount) {
            this.comtentCount = comtentCount;
        }

        public int getIsTwoReply() {
            return isTwoReply;
        }

        public void setIsTwoReply(int isTwoReply) {
            this.isTwoReply = isTwoReply;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public boolean isLike() {
            return isLike;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUserName() {
            return userName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getJudge() {
            return judge;
        }

        public void setJudge(int judge) {
            this.judge = judge;
        }

        public List<DataBean> getChildCommend() {
            return childCommend;
        }

        public List<DataBean> getChildCommendBak() {
            return childCommendBak;
        }

        public void setChildCommend(List<DataBean> childCommend) {
            this.childCommend = childCommend;
        }

        public void setChildCommendBak(List<DataBean> childCommendBak) {
            this.childCommendBak = childCommendBak;
        }
    }



}
