/*
 * Models coupons as a BaseBean payload holding a list of DataBean entries, which are Serializable
 * so a coupon can pass through Java serialization. Each DataBean carries ids and a code, amounts
 * as doubles with matching text forms, limits and stock counts, and validity times as raw strings.
 * It also holds a status code, a receive flag, and take and use counts. Primitive fields read as 0
 * when unset, while the String fields and the Integer fields takeCount and usedCount stay null.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;
import java.util.List;

public class CouponBean extends BaseBean<List<CouponBean.DataBean>> {

    public static class DataBean implements Serializable {

        /**
         * Separate from couponName; both are stored, and neither falls back to the other.
         */
        private String name;
        private int publishNum;
        private int type;
        /**
         * Amounts are held as double, so values such as 0.1 are not exact; compare with a
         * tolerance or convert to BigDecimal before summing.
         */
        private double withAmount;
        private double usedAmount;

        private String couponName;
        private long couponId; // 优惠券id
        private long designerCouponId; // 商品数据，商品优惠券id

        private String typeDesc;       // 商家优惠券，平台券
        private int quota;              // 限购
        /**
         * Stored as an int although its getter returns Integer and setSurplusNum has both int and
         * Integer overloads. The getter therefore never returns null, and the Integer setter
         * unboxes, so passing null throws NullPointerException. validDays works the same way.
         */
        private int surplusNum;      // 商家优惠券-剩余
        private int validDays;        // 有效天数
        private long designerId;        // 商家id
        private String code;
        private String withId;
        /**
         * Validity bounds are kept as unparsed text, so ordering them needs parsing first. Plain
         * string order matches time order only for a fixed, zero-padded, year-first format.
         */
        private String validBeginTime;      // 开始使用时效
        private String validEndTime;        // 结束使用时效
        private int status;
        private String getCouponTime;       // createTime
        private String expireTime;          // 失效时间
        private int isReceive;              // 是否可领取，1为可领取，0为不可
        /**
         * Boxed, so unlike the int counters it stays null when unset, and unboxing arithmetic such
         * as takeCount - usedCount throws NullPointerException if either value is null.
         */
        private Integer takeCount;          // 领取数量
        private Integer usedCount;          // 使用数量

        /**
         * Not computed from expireTime or validEndTime in this class, so it goes stale if those
         * change without it.
         */
        private String remainingTime;
        /**
         * Text form stored beside usedAmount; setUsedAmount does not refresh it, and
         * withAmountDesc is likewise separate from withAmount.
         */
        private String usedAmountDesc;
        private String withAmountDesc;       // 适用人备注

        private String withIdName;  // 适用人名称

        public String getName() {
            return name;
        }

        public int getPublishNum() {
            return publishNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublishNum(int publishNum) {
            this.publishNum = publishNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getWithAmount() {
            return withAmount;
        }

        public void setWithAmount(double withAmount) {
            this.withAmount = withAmount;
        }

        public void setUsedAmount(double usedAmount) {
            this.usedAmount = usedAmount;
        }

        public double getUsedAmount() {
            return usedAmount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public long getDesignerCouponId() {
            return designerCouponId;
        }

        public void setDesignerCouponId(long designerCouponId) {
            this.designerCouponId = designerCouponId;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public int getQuota() {
            return quota;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }

        public Integer getSurplusNum() {
            return surplusNum;
        }

        /**
         * Overload resolution picks this only for an Integer argument: setSurplusNum(5) binds to
         * the int version, and an Integer variable binds here.
         */
        public void setSurplusNum(Integer surplusNum) {
            this.surplusNum = surplusNum;
        }

        public Integer getValidDays() {
            return validDays;
        }

        public void setValidDays(Integer validDays) {
            this.validDays = validDays;
        }

        public long getDesignerId() {
            return designerId;
        }

        public String getCode() {
            return code;
        }

        public String getWithId() {
            return withId;
        }

        public String getValidBeginTime() {
            return validBeginTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The accessor name repeats the field name getCouponTime after the get prefix.
         */
        public String getGetCouponTime() {
            return getCouponTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setDesignerId(long designerId) {
            this.designerId = designerId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setWithId(String withId) {
            this.withId = withId;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public void setValidBeginTime(String validBeginTime) {
            this.validBeginTime = validBeginTime;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setValidDays(int validDays) {
            this.validDays = validDays;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setGetCouponTime(String getCouponTime) {
            this.getCouponTime = getCouponTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(int isReceive) {
            this.isReceive = isReceive;
        }

        public Integer getTakeCount() {
            return takeCount;
        }

        public void setTakeCount(Integer takeCount) {
            this.takeCount = takeCount;
        }

        public void setUsedCount(Integer usedCount) {
            this.usedCount = usedCount;
        }

        public Integer getUsedCount() {
            return usedCount;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getUsedAmountDesc() {
            return usedAmountDesc;
        }

        public void setUsedAmountDesc(String usedAmountDesc) {
            this.usedAmountDesc = usedAmountDesc;
        }

        public String getWithAmountDesc() {
            return withAmountDesc;
        }

        public void setWithAmountDesc(String withAmountDesc) {
            this.withAmountDesc = withAmountDesc;
        }

        public void setWithIdName(String withIdName) {
            this.withIdName = withIdName;
        }

        public String getWithIdName() {
            return withIdName;
        }
    }
}
