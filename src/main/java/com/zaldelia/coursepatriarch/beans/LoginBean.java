/*
 * Extends UserInfoBean.DataBean with one int type field and binds that combined DataBean as
 * BaseBean's payload.
 */
package com.zaldelia.coursepatriarch.beans;

public class LoginBean extends BaseBean<LoginBean.DataBean> {

    public static class DataBean extends UserInfoBean.DataBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
