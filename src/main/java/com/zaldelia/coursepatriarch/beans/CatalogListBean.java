/*
 * Describes one package and its courses as BaseBean's data. DataBean holds the package's id, name,
 * title, cover, text fields, creation time, price and unit strings, several int counters and
 * flags, and both a single CourseBean and a list of CourseBean. CourseBean carries each course's
 * id, title, cover, url and int fields such as form, audition, isBuy, isDefaultCourse and
 * learnCount. The classes only store what their setters receive, and no field is computed from
 * another.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class CatalogListBean extends BaseBean<CatalogListBean.DataBean> {

    /**
     * Unlike the list beans, data here is a single object rather than a list, so getData() yields
     * one package.
     */
    public static class DataBean {

        private int id;
        private String packageName;
        private String packageTitle;
        private String packageCover;
        private String description;
        private String introduce;
        private String createTime;
        /**
         * amount is an int while price is a String, so the two cannot be combined arithmetically
         * without first parsing price.
         */
        private int amount;
        private int enclosure;
        /**
         * Kept as text with no number parsing, so whatever string was set, including null, comes
         * back unchanged.
         */
        private String price;
        private String buyUnit;
        private int collect;
        /**
         * isBuy is an int, not a boolean; the class puts no limit on its values, and an unset
         * value reads 0.
         */
        private int isBuy;
        private int learnCount;
        /**
         * course and courseList are independent: setting one does not change the other, and course
         * need not appear in courseList.
         */
        private CourseBean course;
        /**
         * Null until setCourseList runs; getCourseList returns the stored list itself.
         */
        private List<CourseBean> courseList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageTitle() {
            return packageTitle;
        }

        public void setPackageTitle(String packageTitle) {
            this.packageTitle = packageTitle;
        }

        public String getPackageCover() {
            return packageCover;
        }

        public void setPackageCover(String packageCover) {
            this.packageCover = packageCover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(int enclosure) {
            this.enclosure = enclosure;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBuyUnit() {
            return buyUnit;
        }

        public void setBuyUnit(String buyUnit) {
            this.buyUnit = buyUnit;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public void setLearnCount(int learnCount) {
            this.learnCount = learnCount;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Used both for course and for the entries of courseList; its own isBuy and learnCount are
         * separate from the package-level fields of the same names in DataBean.
         */
        public static class CourseBean {

            private int courseId;
            private String title;
            private String cover;
            /**
             * Stored as a plain string, with no format check.
             */
            private String url;
            /**
             * form and audition are plain ints with no range check, and this class does not define
             * what their values mean.
             */
            private int form;
            private int audition;
            private int isBuy;
            /**
             * An int stored as given; this class does not compare it across the entries in
             * courseList.
             */
            private int isDefaultCourse;
            private int learnCount;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getForm() {
                return form;
            }

            public void setForm(int form) {
                this.form = form;
            }

            public int getAudition() {
                return audition;
            }

            public void setAudition(int audition) {
                this.audition = audition;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getIsDefaultCourse() {
                return isDefaultCourse;
            }

            public void setIsDefaultCourse(int isDefaultCourse) {
                this.isDefaultCourse = isDefaultCourse;
            }

            public int getLearnCount() {
                return learnCount;
            }

            public void setLearnCount(int learnCount) {
                this.learnCount = learnCount;
            }
        }
    }
}
