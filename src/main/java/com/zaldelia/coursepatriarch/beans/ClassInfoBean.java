/*
 * Describes a class setup as the BaseBean payload. DataBean carries an id and name, baby and
 * parent counts, a class list, one default class, a baby list reused from MyBabyInfoBean, and
 * update and notice counters. ClassListBean is a bare id and name pair used for both classList and
 * defaultClassList.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ClassInfoBean extends BaseBean<ClassInfoBean.DataBean> {

    public static class ClassListBean {

        /**
         * The class id is an int while DataBean.id is a long, so moving a long id into it needs a
         * range check before the narrowing cast.
         */
        private int id;
        private String name;


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DataBean {

        private long id; // 机构id
        private String name;
        /**
         * Counts arrive as Strings, so this and parentNum must be parsed before arithmetic, and
         * parsing fails on empty or non-numeric text.
         */
        private String babyNum; // 宝贝数量
        private String parentNum; // 家长数量

        private List<ClassListBean> classList;
        /**
         * A single ClassListBean despite the list-style name; nothing here requires it to appear
         * in classList.
         */
        private ClassListBean defaultClassList;

        /**
         * Entries use MyBabyInfoBean.DataBean's shape; the list is null until set.
         */
        private List<MyBabyInfoBean.DataBean> babyList;

        private int updatesNum; // 更新数
        private int noticeNum;  // 公告数

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBabyNum() {
            return babyNum;
        }

        public String getParentNum() {
            return parentNum;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBabyNum(String babyNum) {
            this.babyNum = babyNum;
        }

        public void setParentNum(String parentNum) {
            this.parentNum = parentNum;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public ClassListBean getDefaultClassList() {
            return defaultClassList;
        }

        public void setDefaultClassList(ClassListBean defaultClassList) {
            this.defaultClassList = defaultClassList;
        }

        public List<MyBabyInfoBean.DataBean> getBabyList() {
            return babyList;
        }

        public void setBabyList(List<MyBabyInfoBean.DataBean> babyList) {
            this.babyList = babyList;
        }

        public int getUpdatesNum() {
            return updatesNum;
        }

        public int getNoticeNum() {
            return noticeNum;
        }

        public void setUpdatesNum(int updatesNum) {
            this.updatesNum = updatesNum;
        }

        public void setNoticeNum(int noticeNum) {
            this.noticeNum = noticeNum;
        }
    }
}
