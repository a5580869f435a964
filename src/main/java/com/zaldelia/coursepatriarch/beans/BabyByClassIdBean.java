/*
 * Holds a list of child records as BaseBean's data, typed directly as List<DataBean> with no
 * wrapper object. Each DataBean stores an id, name, age, birthday string, photo, an int sexVal and
 * a select flag.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

/**
 * Because data is the list itself, getData() may be null and must be checked before iteration.
 */
public class BabyByClassIdBean extends BaseBean<List<BabyByClassIdBean.DataBean>> {

    public static class DataBean {

        private int babyId;
        private String babyName;
        private int age;
        /**
         * birthday and age are stored independently, and neither is derived from the other here.
         */
        private String birthday;
        private String photo;
        private int sexVal;
        /**
         * Defaults to false and changes only through setSelect.
         */
        private boolean select;

        public int getBabyId() {
            return babyId;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getSexVal() {
            return sexVal;
        }

        public void setSexVal(int sexVal) {
            this.sexVal = sexVal;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
