/*
 * Models a payload holding a list of course entries, each with a name, a cover, a short
 * description and a full description. BaseBean's type argument is DataBean, whose list field holds
 * ListBean items. Every class only stores and returns values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SchoolClassBean extends BaseBean<SchoolClassBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String courseName;
            private String cover;
            /**
             * simpleDescription and description are separate fields, and neither is derived from
             * the other: no truncation produces the short text here.
             */
            private String simpleDescription;
            private String description;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSimpleDescription() {
                return simpleDescription;
            }

            public void setSimpleDescription(String simpleDescription) {
                this.simpleDescription = simpleDescription;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
