/*
 * Models a single notice payload. DataBean holds a title, content, creator name, creation time,
 * one photo string and a list of url strings, all behind getters and setters. The outer class only
 * sets BaseBean's type argument to DataBean.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class NoticeInfoBean extends BaseBean<NoticeInfoBean.DataBean> {

    public static class DataBean {

        private String title;
        private String content;
        private String createName;
        private String createTime;
        private String photo;
        /**
         * url is a list of strings rather than one string, so a notice can carry zero or more
         * entries. It is null until setUrl runs, and setUrl keeps the caller's list reference.
         */
        private List<String> url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
