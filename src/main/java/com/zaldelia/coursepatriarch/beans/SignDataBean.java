/*
 * Holds the result of a sign-in query as a nested DataBean, which BaseBean is typed with. The
 * DataBean is a flat set of int counters read and written only through getters and setters.
 */
package com.zaldelia.coursepatriarch.beans;

public class SignDataBean extends BaseBean<SignDataBean.DataBean> {

    /**
     * Every field is a primitive int, so any value that is never set reads as 0 rather than null.
     */
    public static class DataBean {

        private int number;
        private int signRecord;//签到数量
        /**
         * The existing comments give the only stated meanings: signRecord is a count and days is a
         * consecutive-day streak, both plain ints with no range checks.
         */
        private int days;//连续签到
        /**
         * signOne through signSix are six separate fields with no array or index behind them, so
         * code that walks them has to name each getter in turn.
         */
        private int signOne;
        private int signTwo;
        private int signThree;
        private int signFour;
        private int signFive;
        private int signSix;

        public int getNumber() {
            return number;
        }

        public int getSignRecord() {
            return signRecord;
        }

        public int getDays() {
            return days;
        }

        public int getSignOne() {
            return signOne;
        }

        public int getSignTwo() {
            return signTwo;
        }

        public int getSignThree() {
            return signThree;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSignRecord(int signRecord) {
            this.signRecord = signRecord;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setSignOne(int signOne) {
            this.signOne = signOne;
        }

        public void setSignTwo(int signTwo) {
            this.signTwo = signTwo;
        }

        public void setSignThree(int signThree) {
            this.signThree = signThree;
        }

        public int getSignFour() {
            return signFour;
        }

        public void setSignFour(int signFour) {
            this.signFour = signFour;
        }

        public int getSignFive() {
            return signFive;
        }

        public int getSignSix() {
            return signSix;
        }

        public void setSignFive(int signFive) {
            this.signFive = signFive;
        }

        public void setSignSix(int signSix) {
            this.signSix = signSix;
        }
    }

}
