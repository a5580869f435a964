/*
 * Holds a BaseBean whose payload is a List of DataBean entries directly, with no wrapper object.
 * Each entry names a mechanism by id and name and adds a photo, an address and a select flag.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SelectSchoolListBean extends BaseBean<List<SelectSchoolListBean.DataBean>> {

    public static class DataBean {

        private int id;
        /**
         * mechanismId and id are separate fields, and nothing here keeps them equal.
         */
        private int mechanismId;
        private String mechanismName;
        private String photo;
        private String address;
        /**
         * select starts false on every new instance and changes only through setSelect, so it can
         * carry a per-row on/off state alongside the received data.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
