/*
 * Groups one top-level url with two independent lists as BaseBean's DataBean payload.
 * GarbageListBean entries pair a name with their own url, and GarbageContentListBean entries hold
 * one content string each. Nothing links the two lists or ties either to the outer url, so their
 * lengths and order need not match.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class GarbageRecomBean extends BaseBean<GarbageRecomBean.DataBean> {

    public static class DataBean {

        /**
         * Separate from the url inside each GarbageListBean; the two are stored and read
         * independently.
         */
        private String url;
        private List<GarbageListBean> garbageList;
        /**
         * Null until set; the getter hands back this reference without copying.
         */
        private List<GarbageContentListBean> garbageContentList;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<GarbageListBean> getGarbageList() {
            return garbageList;
        }

        public void setGarbageList(List<GarbageListBean> garbageList) {
            this.garbageList = garbageList;
        }

        public List<GarbageContentListBean> getGarbageContentList() {
            return garbageContentList;
        }

        public void setGarbageContentList(List<GarbageContentListBean> garbageContentList) {
            this.garbageContentList = garbageContentList;
        }

        public static class GarbageListBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class GarbageContentListBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
