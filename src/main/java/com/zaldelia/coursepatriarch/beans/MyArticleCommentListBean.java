/*
 * Carries a list of comments as BaseBean's DataBean payload. Each ListBean holds its own id, the
 * articleId and articleName it belongs to, the commenter's clientName and photo, the content and a
 * creation time. DataBean only wraps the list.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MyArticleCommentListBean extends BaseBean<MyArticleCommentListBean.DataBean> {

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
             * id is the entry's own key and articleId points at an article; both are ints that
             * default to 0 and are set independently.
             */
            private int id;
            private int articleId;
            /**
             * articleName is stored alongside articleId rather than looked up from it, so the two
             * can disagree if only one is set.
             */
            private String articleName;
            private String clientName;
            private String photo;
            private String content;
            /**
             * String timestamp, so ordering by time needs parsing.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getArticleName() {
                return articleName;
            }

            public void setArticleName(String articleName) {
                this.articleName = articleName;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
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
        }
    }
}
