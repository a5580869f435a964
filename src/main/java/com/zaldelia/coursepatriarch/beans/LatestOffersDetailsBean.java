/*
 * Holds one item's detail as BaseBean's DataBean payload: name, cover url, introduction, content
 * text, a content url and an int interested value. Each is an independent field with a getter and
 * setter.
 */
package com.zaldelia.coursepatriarch.beans;

public class LatestOffersDetailsBean extends BaseBean<LatestOffersDetailsBean.DataBean> {

    public static class DataBean {

        private String name;
        private String coverUrl;
        private String introduce;
        /**
         * content and contentUrl are stored side by side, and nothing here requires one or the
         * other to be present.
         */
        private String content;
        private String contentUrl;
        /**
         * Int that defaults to 0; no method here increments or checks it.
         */
        private int interested;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public int getInterested() {
            return interested;
        }

        public void setInterested(int interested) {
            this.interested = interested;
        }
    }
}
