/*
 * Holds a BaseBean payload of type DataBean wrapping a list of ListBean items. Each item pairs its
 * own id with a courseId and a courseName. It also carries a package name, a cover, introduce text
 * and a creation time, all as plain getter and setter fields with no checks.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SecondZuiXInListBean extends BaseBean<SecondZuiXInListBean.DataBean> {

    public static class DataBean {

        /**
         * getList returns null when the list was never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id and courseId are independent fields, and nothing here ties one to the other.
             */
            private int id;
            private int courseId;
            private String courseName;
            private String packageName;
            private String packageCover;
            private String introduce;
            /**
             * createTime is stored as a string, so ordering by it compares text, not dates, unless
             * the caller parses it.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageCover() {
                return packageCover;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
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
        }
    }
}
