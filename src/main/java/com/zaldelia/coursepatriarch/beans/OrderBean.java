/*
 * Carries one order record as the BaseBean payload, and its DataBean is also the element type of
 * OrderListBean. DataBean is a flat set of order, payment, refund and linked-item fields with
 * accessors only. Nothing computes or validates them, so refund fields, for example, stay null on
 * an order where they were never set.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;

public class OrderBean extends BaseBean<OrderBean.DataBean> {

    /**
     * Serializable with only String and int fields. With no declared serialVersionUID, Java
     * derives one from the class shape, so changing fields changes the version of the serialized
     * form.
     */
    public static class DataBean implements Serializable {
        /**
         * code is a String here, unlike the int code in LearningDataBean.
         */
        private String code;
        private String cover;
        private int orderId;
        private String packageName;
        /**
         * Amounts such as payMoney here and refundMoney below are Strings. Adding or comparing
         * them needs parsing first, and a null or non-numeric value fails at that step, not here.
         */
        private String payMoney;
        private int liveId;
        private int liveType;
        /**
         * createTime, payTime and refundTime are unparsed Strings, so their order is never
         * checked. A refund time earlier than the pay time would be stored as is.
         */
        private String createTime;
        private String payTime;
        private String payStyle;
        private String tradeNo;
        /**
         * stateName is text, while liveState and packageState are ints. The three are set
         * separately, and nothing keeps the name in step with the numbers.
         */
        private String stateName;
        private String reason;
        private String refundTime;
        private String refundMoney;
        private String intro;
        private int liveState;
        private int packageState;

        public String getCode() {
            return code;
        }

        public String getCover() {
            return cover;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getLiveId() {
            return liveId;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayStyle() {
            return payStyle;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getStateName() {
            return stateName;
        }

        public String getReason() {
            return reason;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayStyle(String payStyle) {
            this.payStyle = payStyle;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public int getPackageState() {
            return packageState;
        }

        public void setPackageState(int packageState) {
            this.packageState = packageState;
        }
    }
}
