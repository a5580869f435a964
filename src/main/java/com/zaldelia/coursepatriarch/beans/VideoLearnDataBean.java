/*
 * Holds a BaseBean payload of type DataBean wrapping a list of ListBean rows, each with a
 * packageId, a title, a cover string and an int progress.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class VideoLearnDataBean extends BaseBean<VideoLearnDataBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * packageId is the only identifier in each row; unlike the other list beans here,
             * there is no separate row id.
             */
            private int packageId;
            private String title;
            private String packageCover;
            /**
             * progress is an int with no range check, so out-of-range values are stored unchanged;
             * an unset value reads 0.
             */
            private int progress;

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPackageCover() {
                return packageCover;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }
        }
    }
}
