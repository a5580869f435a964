/*
 * Models a single message-detail payload. The outer class sets BaseBean's type argument to the
 * nested DataBean, which holds five String fields behind getters and setters, with no logic.
 */
package com.zaldelia.coursepatriarch.beans;

public class MyMessageDetailBean extends BaseBean<MyMessageDetailBean.DataBean> {

    public static class DataBean {

        private String title;
        private String content;
        /**
         * pushTime is a plain String, so ordering or comparing by time needs parsing outside this
         * class.
         */
        private String pushTime;
        private String keep1;
        private String keep2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getKeep1() {
            return keep1;
        }

        public void setKeep1(String keep1) {
            this.keep1 = keep1;
        }

        public String getKeep2() {
            return keep2;
        }

        public void setKeep2(String keep2) {
            this.keep2 = keep2;
        }
    }
}
