/*
 * Carries a list of items as BaseBean's DataBean payload, each ListBean having an int id, name,
 * cover url and introduction. It shares name, coverUrl and introduce with
 * LatestOffersDetailsBean.DataBean, but lacks content, contentUrl and interested and adds an id.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class LatestOffersListBean extends BaseBean<LatestOffersListBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setList is called.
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
             * Key for an entry; it defaults to 0 when unset.
             */
            private int id;
            private String name;
            private String coverUrl;
            private String introduce;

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

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }
    }
}
