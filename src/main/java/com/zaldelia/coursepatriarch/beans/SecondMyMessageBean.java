/*
 * Holds a BaseBean payload of type DataBean wrapping a list of ListBean entries, each with an int
 * id, a title and a push time. The push time stays a raw string, so any date parsing or ordering
 * is left to the caller.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SecondMyMessageBean extends BaseBean<SecondMyMessageBean.DataBean> {

    public static class DataBean {

        /**
         * No default list is created, so getList returns null until it is set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String pushTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }
        }
    }
}
