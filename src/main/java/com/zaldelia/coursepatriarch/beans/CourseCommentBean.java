/*
 * Holds course comments as BaseBean's data. SubDataBean wraps a list of DataBean entries, and each
 * entry has a title, cover, content, creation time and reply name as strings, plus two ints,
 * courseType and parenId. As in AdvertisingBean, the item type is DataBean, while the data slot
 * holds the SubDataBean wrapper.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

/**
 * getData() returns SubDataBean, and its getList() returns the DataBean items, or null if no list
 * was set.
 */
public class CourseCommentBean extends BaseBean<CourseCommentBean.SubDataBean> {

    public static class SubDataBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    public static class DataBean {

        private String title;
        private String cover;
        private String content;
        private String createTime;
        private String replyName;
        private int courseType;
        /**
         * parenId is an int with no check; an unset value reads 0, the same as an explicit 0.
         */
        private int parenId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getParenId() {
            return parenId;
        }

        public void setParenId(int parenId) {
            this.parenId = parenId;
        }
    }
}
