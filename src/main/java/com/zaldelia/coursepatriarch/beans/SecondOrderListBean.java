/*
 * Holds a BaseBean payload of type DataBean wrapping a list of ListBean rows. Each row carries an
 * orderid, a package name, a real price, a buy unit, a creation time and an int state. The types
 * do nothing beyond storing and returning these values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SecondOrderListBean extends BaseBean<SecondOrderListBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int orderid;
            private String packageName;
            /**
             * The price is a string rather than a number, so it is shown as received and any
             * arithmetic on it needs parsing first.
             */
            private String realPrice;
            private String buyUnit;
            private String createTime;
            /**
             * state is a bare int; an unset value reads as 0, so 0 cannot be told apart from a
             * value that was never set.
             */
            private int state;

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
