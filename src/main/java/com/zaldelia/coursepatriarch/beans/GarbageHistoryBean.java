/*
 * Carries a list of past search entries as the DataBean payload of BaseBean, each entry being an
 * int id and a searchName string. DataBean only wraps the list, and ListBean holds one entry.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class GarbageHistoryBean extends BaseBean<GarbageHistoryBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setList is called; getList returns this same reference.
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
            private String searchName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSearchName() {
                return searchName;
            }

            public void setSearchName(String searchName) {
                this.searchName = searchName;
            }
        }
    }
}
