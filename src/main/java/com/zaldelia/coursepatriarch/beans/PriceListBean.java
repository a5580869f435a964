/*
 * Models a payload listing price options, each with a price string, a buy unit, month and day
 * counts, and a select flag. BaseBean's type argument is List<DataBean>.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class PriceListBean extends BaseBean<List<PriceListBean.DataBean>> {

    public static class DataBean {

        private String price;
        private String buyUnit;
        private int months;
        private int days;
        /**
         * select starts false on every entry and changes only through setSelect. Nothing here
         * ensures that only one entry is selected at a time.
         */
        private boolean select;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBuyUnit() {
            return buyUnit;
        }

        public void setBuyUnit(String buyUnit) {
            this.buyUnit = buyUnit;
        }

        public int getMonths() {
            return months;
        }

        public void setMonths(int months) {
            this.months = months;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
