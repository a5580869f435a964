/*
 * Models a payload that is a list of entries, each with an int id, a name, a photo and an area
 * string. BaseBean's type argument is List<DataBean>, so the payload holds many entries rather
 * than one.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class OrganizationBean extends BaseBean<List<OrganizationBean.DataBean>> {

    public static class DataBean {

        /**
         * id is an int and reads 0 when absent.
         */
        private int id;
        private String name;
        private String photo;
        private String areaStr;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public void setAreaStr(String areaStr) {
            this.areaStr = areaStr;
        }
    }
}
