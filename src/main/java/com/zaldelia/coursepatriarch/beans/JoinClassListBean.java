/*
 * Uses a List of DataBean directly as BaseBean's payload, with no wrapper object around the list.
 * Each entry holds a classId, a className and an int type.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class JoinClassListBean extends BaseBean<List<JoinClassListBean.DataBean>> {

    public static class DataBean {

        private int classId;
        private String className;
        /**
         * Plain int that defaults to 0; this class defines no fixed set of values.
         */
        private int type;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
