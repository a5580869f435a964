/*
 * Wraps one page of class-feed posts as the BaseBean payload: SubDataBean pairs a total count with
 * a list of ClassDynamicStateBean.DataBean posts.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ClassDynamicStateListBean extends BaseBean<ClassDynamicStateListBean.SubDataBean> {
    public static class SubDataBean{
        /**
         * Stored separately from list; nothing here keeps it equal to list.size().
         */
        private int total;
        private List<ClassDynamicStateBean.DataBean> list;

        public int getTotal() {
            return total;
        }

        public List<ClassDynamicStateBean.DataBean> getList() {
            return list;
        }

        public void setList(List<ClassDynamicStateBean.DataBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
