/*
 * Wraps a live-course detail payload in BaseBean and reuses MyStudyBean.DataBean both for the list
 * of scheduled items and for the single special record, so any field added to that class appears
 * here as well.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class LiveCourseDetailBean extends BaseBean<LiveCourseDetailBean.SubDataBean> {

    public static class SubDataBean {
        /*课程安排*/
        private List<MyStudyBean.DataBean> liveCourse;
        /*直播专题*/
        private MyStudyBean.DataBean liveSpecial;

        public List<MyStudyBean.DataBean> getLiveCourse() {
            return liveCourse;
        }

        public MyStudyBean.DataBean getLiveSpecial() {
            return liveSpecial;
        }

        public void setLiveCourse(List<MyStudyBean.DataBean> liveCourse) {
            this.liveCourse = liveCourse;
        }

        public void setLiveSpecial(MyStudyBean.DataBean liveSpecial) {
            this.liveSpecial = liveSpecial;
        }
    }
}
