/*
 * Holds BaseBean data made of an isFirst flag and a list of OccupyListBean entries, each with
 * isOccupy and select booleans and an int relationship. All fields default to false, null or 0
 * until their setters run.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class BabyFirstParentListBean extends BaseBean<BabyFirstParentListBean.DataBean> {

    public static class DataBean {

        private boolean isFirst;
        /**
         * Null until setOccupyList runs; the getter returns the stored list without copying it.
         */
        private List<OccupyListBean> occupyList;

        public boolean isIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public List<OccupyListBean> getOccupyList() {
            return occupyList;
        }

        public void setOccupyList(List<OccupyListBean> occupyList) {
            this.occupyList = occupyList;
        }

        public static class OccupyListBean {

            private boolean isOccupy;
            private int relationship;
            /**
             * select is separate from isOccupy, so setting one leaves the other unchanged.
             */
            private boolean select;

            public boolean isOccupy() {
                return isOccupy;
            }

            public void setIsOccupy(boolean isOccupy) {
                this.isOccupy = isOccupy;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
