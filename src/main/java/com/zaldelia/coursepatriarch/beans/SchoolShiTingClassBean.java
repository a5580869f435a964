/*
 * Models a payload holding a list of package entries, each with an int id, a name, a cover and an
 * introduction text. BaseBean's type argument is DataBean, whose list field holds ListBean items.
 * Nothing here computes or checks values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SchoolShiTingClassBean extends BaseBean<SchoolShiTingClassBean.DataBean> {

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
             * This int reads 0 when absent. It is named id rather than packageId as in the video
             * list beans, even though its siblings are packageName and packageCover.
             */
            private int id;
            private String packageName;
            private String packageCover;
            private String introduce;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageCover() {
                return packageCover;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }
    }
}
