/*
 * Models a payload that is a list of person records, each holding profile fields plus two nested
 * lists: class entries and linked parent entries. The outer class only fixes BaseBean's type
 * argument to List<DataBean>, and all data sits in three static nested classes that store and
 * return fields with no logic. All three nested classes implement Serializable, so a DataBean can
 * go through Java serialization together with the entries in its two lists.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument is a List, so the payload is a list of DataBean entries rather than a single
 * object.
 */
public class MyBabyDataBean extends BaseBean<List<MyBabyDataBean.DataBean>> {

    /**
     * Its list fields hold ClassCircle and ClassParent elements, which also implement
     * Serializable. Serializing a DataBean with filled lists therefore does not fail on those
     * elements, provided the List implementation itself is serializable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String photo;
        /**
         * age and sex are int, so they read 0 when never set, and 0 cannot be told apart from a
         * missing value.
         */
        private int age;
        private int sex;
        /**
         * sexVal is a String kept beside the int sex, and nothing here keeps the two consistent:
         * setting one leaves the other unchanged.
         */
        private String sexVal;
        private String tel;
        private String className;
        /**
         * This parentType is stored apart from ClassParent.parentType, and the two are never
         * synchronized.
         */
        private String parentType;
        private List<ClassCircle> list;
        private List<ClassParent> parentlist;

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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSexVal() {
            return sexVal;
        }

        public void setSexVal(String sexVal) {
            this.sexVal = sexVal;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public List<ClassCircle> getList() {
            return list;
        }

        public void setList(List<ClassCircle> list) {
            // The setter keeps the caller's list reference without copying it, so later changes to
            // that list show through getList.
            this.list = list;
        }

        public List<ClassParent> getParentlist() {
            return parentlist;
        }

        public void setParentlist(List<ClassParent> parentlist) {
            this.parentlist = parentlist;
        }
    }

    /**
     * One element of DataBean.list. Its className is independent of DataBean.className.
     */
    public static class ClassCircle implements Serializable {

        private String className;
        private String mechanismName;
        private String areaStr;
        private String teacherName;
        private String teacherPhone;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public void setAreaStr(String areaStr) {
            this.areaStr = areaStr;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
            this.teacherPhone = teacherPhone;
        }
    }

    /**
     * One element of DataBean.parentlist. Its int parentId reads 0 when not set.
     */
    public static class ClassParent implements Serializable {

        private int parentId;
        private String parentName;
        private String parentType;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }
    }
}
