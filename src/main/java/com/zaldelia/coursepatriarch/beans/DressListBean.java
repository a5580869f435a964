/*
 * Holds a list of address-like records as the typed payload of BaseBean. Each record has a
 * receiver name, phone, email, province, city, area and street address. DressListBean binds
 * BaseBean's type parameter to DataBean, DataBean wraps a single list, and each ListBean entry
 * carries one record plus a selection flag. Every member is a plain field with a getter and
 * setter, so no method depends on another and calls may come in any order.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

/**
 * The type argument fixes DataBean as the payload type that BaseBean's generic members work with
 * for this class.
 */
public class DressListBean extends BaseBean<DressListBean.DataBean> {

    public static class DataBean {

        /**
         * Stays null until setList runs, so callers reading it before it is filled must handle
         * null rather than an empty list.
         */
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every other holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Record key as an int; it defaults to 0 if never set.
             */
            private int id;
            private String receiverName;
            private String phone;
            private String email;
            /**
             * Region identifiers are kept as Strings, unlike the int id, so any numeric comparison
             * needs an explicit parse.
             */
            private String provinceId;
            private String provinceName;
            private String cityId;
            private String cityName;
            private String area;
            private String areaName;
            private String address;
            /**
             * Not tied to any other field; it starts false and changes only through setSelect.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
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
}
