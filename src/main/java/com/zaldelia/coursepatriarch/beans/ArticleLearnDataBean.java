/*
 * Wraps a list of article entries in BaseBean's data slot. Each ListBean holds an article id and
 * title, a cover url, a creation time string and three int counters or flags. DataBean adds
 * nothing beyond the list, so callers reach the entries through getData().getList().
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ArticleLearnDataBean extends BaseBean<ArticleLearnDataBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setList is called, so iterating getList() without a check throws
         * NullPointerException on a bean that was never filled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Parallel to ArticleListBean.ListBean, but it uses articleId, articleTitle and
         * createArticleTime in place of id, name and createTime, so the two types are not
         * interchangeable.
         */
        public static class ListBean {

            private int articleId;
            private String articleTitle;
            /**
             * Stored as an int with no check, so any value passes, and an unset value reads 0.
             */
            private int chosen;
            private int commentCount;
            private String coverUrl;
            private String createArticleTime;
            private int watchCount;

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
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

            public String getCreateArticleTime() {
                return createArticleTime;
            }

            public void setCreateArticleTime(String createArticleTime) {
                this.createArticleTime = createArticleTime;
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
