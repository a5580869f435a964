/*
 * Delivers a list of class groups as BaseBean's DataBean payload. Each ListBean has an id, group
 * name, head teacher name, mechanismName, parents count, photo and an int isTeacherAdd. Compared
 * with GetMyClassListBean.ListBean, it adds mechanismName and isTeacherAdd and has no select flag.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class LoginAllClassListBean extends BaseBean<LoginAllClassListBean.DataBean> {

    public static class DataBean {

        /**
         * Null until set; getList returns this reference without copying.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String groupName;
            private String headTeacherName;
            /**
             * Stored only as a name string; this entry keeps no separate id for it.
             */
            private String mechanismName;
            /**
             * Plain count that is 0 when unset and is not recomputed here.
             */
            private int parentsCount;
            private String photo;
            /**
             * An int rather than a boolean, defaulting to 0 when unset; this class attaches no
             * meaning to its values.
             */
            private int isTeacherAdd;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getHeadTeacherName() {
                return headTeacherName;
            }

            public void setHeadTeacherName(String headTeacherName) {
                this.headTeacherName = headTeacherName;
            }

            public String getMechanismName() {
                return mechanismName;
            }

            public void setMechanismName(String mechanismName) {
                this.mechanismName = mechanismName;
            }

            public int getParentsCount() {
                return parentsCount;
            }

            public void setParentsCount(int parentsCount) {
                this.parentsCount = parentsCount;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getIsTeacherAdd() {
                return isTeacherAdd;
            }

            public void setIsTeacherAdd(int isTeacherAdd) {
                this.isTeacherAdd = isTeacherAdd;
            }
        }
    }
}
