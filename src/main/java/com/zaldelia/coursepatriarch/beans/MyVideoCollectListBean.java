/*
 * Models a payload holding a list of collected items, each with a package id, name, cover and
 * creation time. The outer class fixes BaseBean's type argument to DataBean, whose single list
 * field holds ListBean entries. Every class only stores and returns fields.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MyVideoCollectListBean extends BaseBean<MyVideoCollectListBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // Stores the given list reference as it is, without a copy, so the caller and this
            // bean share one list.
            this.list = list;
        }

        public static class ListBean {

            /**
             * packageId is an int, so an absent value reads as 0.
             */
            private int packageId;
            private String packageName;
            private String packageCover;
            private String createTime;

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

            public String getPackageCover() {
                return packageCover;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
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
