/*
 * Holds one article's details as BaseBean's data: author, name, content, cover url and creation
 * time as strings, plus an int collect value. The accessors store and return fields unchanged.
 */
package com.zaldelia.coursepatriarch.beans;

public class ArticleDetailBean extends BaseBean<ArticleDetailBean.DataBean> {

    public static class DataBean {

        private String author;
        /**
         * An int with no range check; it reads 0 until setCollect is called and is not tied to any
         * other field here.
         */
        private int collect;
        private String content;
        private String coverUrl;
        /**
         * Kept as a raw string, and this class does no date parsing or format check on it.
         */
        private String createTime;
        private String name;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
