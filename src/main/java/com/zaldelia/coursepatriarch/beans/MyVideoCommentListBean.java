/*
 * Models a payload holding a list of comment entries, each naming the commenter, the package
 * commented on, the comment text and its time. BaseBean's type argument is the nested DataBean,
 * whose list field holds ListBean items. Every class is a field holder without logic.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MyVideoCommentListBean extends BaseBean<MyVideoCommentListBean.DataBean> {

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
             * id identifies the entry itself, while packageId points at the package. Both are int
             * and default to 0 when unset.
             */
            private int id;
            private int packageId;
            /**
             * packageName is stored next to packageId, and nothing here checks that the two match.
             */
            private String packageName;
            private String clientName;
            private String photo;
            private String content;
            /**
             * createTime is a String that is never parsed here. Any ordering by it elsewhere
             * compares text, not time, unless it is parsed first.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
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
