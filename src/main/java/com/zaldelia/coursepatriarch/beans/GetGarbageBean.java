/*
 * Returns a list of entries wrapped in DataBean as BaseBean's payload, each entry having a name, a
 * type string and an int typeId.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class GetGarbageBean extends BaseBean<GetGarbageBean.DataBean> {

    public static class DataBean {

        /**
         * Null until setList runs; there is no empty default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            /**
             * type and typeId are stored separately, and this class never keeps them consistent,
             * so setting one leaves the other unchanged.
             */
            private String type;
            private int typeId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
