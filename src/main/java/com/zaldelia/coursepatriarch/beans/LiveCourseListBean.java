/*
 * Splits live courses into three independent lists, all of MyStudyBean.DataBean, carried as the
 * BaseBean payload.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class LiveCourseListBean extends BaseBean<LiveCourseListBean.SubDataBean> {

    public static class SubDataBean {
        /*直播中*/
        private List<MyStudyBean.DataBean> isLive;
        /*未开始*/
        private List<MyStudyBean.DataBean> notStart;
        /*直播历史*/
        private List<MyStudyBean.DataBean> history;

        public List<MyStudyBean.DataBean> getIsLive() {
            return isLive;
        }

        public List<MyStudyBean.DataBean> getNotStart() {
            return notStart;
        }

        public List<MyStudyBean.DataBean> getHistory() {
            return history;
        }

        public void setIsLive(List<MyStudyBean.DataBean> isLive) {
            this.isLive = isLive;
        }

        public void setNotStart(List<MyStudyBean.DataBean> notStart) {
            this.notStart = notStart;
        }

        public void setHistory(List<MyStudyBean.DataBean> history) {
            this.history = history;
        }
    }
}
