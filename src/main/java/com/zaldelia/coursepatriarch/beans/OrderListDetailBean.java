/*
 * Models one order-detail payload. DataBean carries the order code, package name and cover, two
 * price fields, a buy unit, an int state, the payment type and times, and business contact fields.
 * The outer class sets BaseBean's type argument to DataBean. No method computes or checks
 * anything, so every getter returns exactly what was set.
 */
package com.zaldelia.coursepatriarch.beans;

public class OrderListDetailBean extends BaseBean<OrderListDetailBean.DataBean> {

    public static class DataBean {

        private String orderCode;
        private String packageName;
        private String packageCover;
        /**
         * price and realPrice are Strings, so any arithmetic or comparison between them needs
         * parsing first. Non-numeric text would pass through this class unchecked.
         */
        private String price;
        private String realPrice;
        private String buyUnit;
        /**
         * state is the only int field here. Its codes are not defined in this class, and it reads
         * 0 when never set.
         */
        private int state;
        private String payType;
        private String payTime;
        /**
         * payRemainderTime is a stored String, not a live countdown, so its value never changes
         * after being set.
         */
        private String payRemainderTime;
        /**
         * businessUser and businessPhone are independent strings with no format check.
         */
        private String businessUser;
        private String businessPhone;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayRemainderTime() {
            return payRemainderTime;
        }

        public void setPayRemainderTime(String payRemainderTime) {
            this.payRemainderTime = payRemainderTime;
        }

        public String getBusinessUser() {
            return businessUser;
        }

        public void setBusinessUser(String businessUser) {
            this.businessUser = businessUser;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }
    }
}
