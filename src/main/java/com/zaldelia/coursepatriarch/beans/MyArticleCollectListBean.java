/*
 * Carries a list of collected articles as BaseBean's DataBean payload, each ListBean having an
 * articleId, name, cover url and creation time. The entry key is articleId rather than id.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MyArticleCollectListBean extends BaseBean<MyArticleCollectListBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only int field in an entry; it defaults to 0 when unset, which cannot be told
             * apart from a real 0.
             */
            private int articleId;
            private String name;
            private String coverUrl;
            /**
             * Kept as a String, so sorting by time needs parsing.
             */
            private String createTime;

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
