/*
 * Models a single payment-detail payload. DataBean holds an order code, a package id and name, two
 * price fields, a buy unit and a remaining-time value, all as Strings with getters and setters and
 * no logic. BaseBean's type argument is DataBean.
 */
package com.zaldelia.coursepatriarch.beans;

public class PayDetailBean extends BaseBean<PayDetailBean.DataBean> {

    public static class DataBean {

        private String orderCode;
        /**
         * packageid is a String here, while other beans in this package store packageId as an int,
         * so code expecting an int must parse it. Its accessors use a lowercase id: getPackageid
         * and setPackageid.
         */
        private String packageid;
        private String packageName;
        private String price;
        private String realPrice;
        private String buyUnit;
        private String payRemainderTime;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPackageid() {
            return packageid;
        }

        public void setPackageid(String packageid) {
            this.packageid = packageid;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getBuyUnit() {
            return buyUnit;
        }

        public void setBuyUnit(String buyUnit) {
            this.buyUnit = buyUnit;
        }

        public String getPayRemainderTime() {
            return payRemainderTime;
        }

        public void setPayRemainderTime(String payRemainderTime) {
            this.payRemainderTime = payRemainderTime;
        }
    }
}
