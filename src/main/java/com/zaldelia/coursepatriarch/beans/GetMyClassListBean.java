/*
 * Delivers a list of class groups as BaseBean's DataBean payload. Each ListBean holds an id, group
 * name, head teacher name, parents count, photo string and a select flag. DataBean only wraps the
 * list, and the ListBean members are independent fields.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class GetMyClassListBean extends BaseBean<GetMyClassListBean.DataBean> {

    public static class DataBean {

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
             * Plain int count that defaults to 0 when unset; nothing here recomputes it from other
             * data.
             */
            private int parentsCount;
            private String photo;
            /**
             * Starts false and changes only via setSelect. No method here clears other entries, so
             * several entries in one list may be true at once.
             */
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
