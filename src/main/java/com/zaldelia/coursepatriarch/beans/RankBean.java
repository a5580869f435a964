/*
 * Holds a ranking page as the BaseBean payload: a total, a list of ranked entries and a separate
 * mySelf entry, all of the nested DataBean type. The classes only store values, and the ranking
 * order and total are taken as given, not computed.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class RankBean extends BaseBean<RankBean.SubDataBean> {

    public static class SubDataBean {

        /**
         * total is an independent int, not derived from list.size(). The two can differ, because
         * nothing sets one from the other.
         */
        private int total;
        private List<DataBean> list;
        /**
         * mySelf is its own reference and is not looked up in list. It may be null even when list
         * is not, and the reverse.
         */
        private DataBean mySelf;


        public int getTotal() {
            return total;
        }

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public DataBean getMySelf() {
            return mySelf;
        }

        public void setMySelf(DataBean mySelf) {
            this.mySelf = mySelf;
        }
    }

    /**
     * Distinct from the DataBean classes elsewhere in the package, so refer to it as
     * RankBean.DataBean.
     */
    public static class DataBean {

        private int id;
        private String userName;
        /**
         * Study time appears three ways: time as an int, and studyTime and hours as Strings. Each
         * is set on its own, and none is converted from another.
         */
        private int time;
        private String studyTime;
        private int score;
        private int userId;
        private int number;
        private String updateTime;
        private String userPhoto;
        /**
         * ranking and number are separate ints, and neither is checked against the entry's
         * position in list.
         */
        private int ranking;
        private String hours;//实际收听时间

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public int getTime() {
            return time;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public int getScore() {
            return score;
        }

        public int getUserId() {
            return userId;
        }

        public int getNumber() {
            return number;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getRanking() {
            return ranking;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
