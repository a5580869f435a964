/*
 * Models a payload that is a list of entries, each with an int id and a name, with BaseBean's type
 * argument set to List<DataBean>.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class PhoneTypeBean extends BaseBean<List<PhoneTypeBean.DataBean>> {

    public static class DataBean {

        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
