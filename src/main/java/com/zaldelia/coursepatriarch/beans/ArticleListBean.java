/*
 * Holds a list of article rows as BaseBean's data. Each ListBean gives an id, name, cover url and
 * creation time, a chosen value, and int counts for comments and watches. The classes are value
 * holders whose setters overwrite fields without validation.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ArticleListBean extends BaseBean<ArticleListBean.DataBean> {

    public static class DataBean {

        /**
         * Null until set; getList returns the stored list itself, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Named id here, while the matching field in ArticleLearnDataBean.ListBean is
             * articleId, so code moving data between the two must map the field by hand.
             */
            private int id;
            private String name;
            private int chosen;
            /**
             * commentCount and watchCount are plain ints set from outside; nothing here counts
             * list items, and an unset count reads 0.
             */
            private int commentCount;
            private String coverUrl;
            private String createTime;
            private int watchCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getChosen() {
                return chosen;
            }

            public void setChosen(int chosen) {
                this.chosen = chosen;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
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

            public int getWatchCount() {
                return watchCount;
            }

            public void setWatchCount(int watchCount) {
                this.watchCount = watchCount;
            }
        }
    }
}
