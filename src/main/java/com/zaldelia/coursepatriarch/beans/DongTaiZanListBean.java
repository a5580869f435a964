/*
 * Holds a records list as BaseBean's data, where each RecordsBean stores a likeUserName and a
 * likeUserPhoto; both levels only store values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class DongTaiZanListBean extends BaseBean<DongTaiZanListBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setRecords is called; getRecords returns that same list without copying, so a
         * page set with an empty list and one never set look different.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String likeUserName;
            private String likeUserPhoto;

            public String getLikeUserName() {
                return likeUserName;
            }

            public void setLikeUserName(String likeUserName) {
                this.likeUserName = likeUserName;
            }

            public String getLikeUserPhoto() {
                return likeUserPhoto;
            }

            public void setLikeUserPhoto(String likeUserPhoto) {
                this.likeUserPhoto = likeUserPhoto;
            }
        }
    }
}
