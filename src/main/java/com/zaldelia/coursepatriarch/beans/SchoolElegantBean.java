/*
 * Models a payload holding a list of entries, each pairing a url string with a description.
 * BaseBean's type argument is DataBean, which wraps the list.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SchoolElegantBean extends BaseBean<SchoolElegantBean.DataBean> {

    public static class DataBean {

        /**
         * list is null until setList runs, and the setter keeps the caller's reference.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String url;
            private String description;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
