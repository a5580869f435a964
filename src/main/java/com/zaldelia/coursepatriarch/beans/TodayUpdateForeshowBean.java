/*
 * Pairs two MyStudyBean.DataBean items, one for today's update and one for a trailer, in the
 * DataBean that BaseBean is typed with.
 */
package com.zaldelia.coursepatriarch.beans;

public class TodayUpdateForeshowBean extends BaseBean<TodayUpdateForeshowBean.DataBean> {

    public static class DataBean {

        /**
         * Both fields are object references with no initializer, so each reads as null until its
         * setter runs.
         */
        private MyStudyBean.DataBean todayUpdate;
        private MyStudyBean.DataBean trailer;

        public MyStudyBean.DataBean getTodayUpdate() {
            return todayUpdate;
        }

        public MyStudyBean.DataBean getTrailer() {
            return trailer;
        }

        public void setTodayUpdate(MyStudyBean.DataBean todayUpdate) {
            this.todayUpdate = todayUpdate;
        }

        public void setTrailer(MyStudyBean.DataBean trailer) {
            this.trailer = trailer;
        }
    }
}
