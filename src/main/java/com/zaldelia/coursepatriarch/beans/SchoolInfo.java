/*
 * Models a single profile payload. DataBean holds an int id, a mechanism name, a logo, a photo, an
 * address, a phone, a short description and an int parent count, behind getters and setters. The
 * outer class sets BaseBean's type argument to DataBean and adds nothing else.
 */
package com.zaldelia.coursepatriarch.beans;

public class SchoolInfo extends BaseBean<SchoolInfo.DataBean> {

    public static class DataBean {

        private int id;
        private String mechanismName;
        /**
         * logo and photo are separate strings, so setting one does not fill the other.
         */
        private String logo;
        private String photo;
        private String address;
        /**
         * phone is a free String with no format check.
         */
        private String phone;
        private String simpleDescription;
        /**
         * numberOfParent is a stored int, not counted from any list in this class, and it reads 0
         * when never set.
         */
        private int numberOfParent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSimpleDescription() {
            return simpleDescription;
        }

        public void setSimpleDescription(String simpleDescription) {
            this.simpleDescription = simpleDescription;
        }

        public int getNumberOfParent() {
            return numberOfParent;
        }

        public void setNumberOfParent(int numberOfParent) {
            this.numberOfParent = numberOfParent;
        }
    }
}
