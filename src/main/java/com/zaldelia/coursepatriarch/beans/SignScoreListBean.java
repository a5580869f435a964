/*
 * Holds a BaseBean payload of type SubDataBean wrapping a list of DataBean dates, each split into
 * year, month and day strings.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SignScoreListBean extends BaseBean<SignScoreListBean.SubDataBean> {

    public static class SubDataBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    public static class DataBean {

        /**
         * The date parts stay strings, so "3" and "03" are different values, and numeric
         * comparison needs parsing first.
         */
        private String year;
        private String month;
        private String day;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
