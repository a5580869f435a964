/*
 * Binds BaseBean's payload to a List of DataBean directly, with no wrapper. Each entry holds an
 * int id, a name and an int type, which default to 0, null and 0 when unset.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MenuListBean extends BaseBean<List<MenuListBean.DataBean>> {

    public static class DataBean {

        private int id;
        private String name;
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
