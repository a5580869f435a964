/*
 * Holds a BaseBean payload of type SubDataBean, whose only content is a list of DataBean records.
 * Each record has a number, a content string, an update time kept as a string and an idDelete int.
 * Every member is a plain getter and setter pair.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ScoreBean extends BaseBean<ScoreBean.SubDataBean> {

    public static class SubDataBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    /**
     * DataBean is a sibling of SubDataBean, not nested in it. Unset int fields read as 0 and unset
     * strings read as null.
     */
    public static class DataBean {

        private int number;
        private String content;
        private String updateTime;
        private int idDelete;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getIdDelete() {
            return idDelete;
        }

        public void setIdDelete(int idDelete) {
            this.idDelete = idDelete;
        }
    }
}
