/*
 * Holds a BaseBean payload of type DataBean with a total count and a list of ListBean comments.
 * Each comment has a client name, a photo, content and a creation time, all as strings.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class VideoCommentListBean extends BaseBean<VideoCommentListBean.DataBean> {

    public static class DataBean {

        /**
         * total is stored apart from the list, and nothing here keeps it equal to list.size(). A
         * page of 10 rows can arrive with a total of 57, so any overall count should come from
         * total.
         */
        private int total;
        /**
         * The list is null until it is set.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String clientName;
            private String photo;
            private String content;
            private String createTime;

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
