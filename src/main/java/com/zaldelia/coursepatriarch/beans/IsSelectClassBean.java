/*
 * Wraps one int isHave as BaseBean's DataBean payload; it defaults to 0 if never set.
 */
package com.zaldelia.coursepatriarch.beans;

public class IsSelectClassBean extends BaseBean<IsSelectClassBean.DataBean> {

    public static class DataBean {

        private int isHave;

        public int getIsHave() {
            return isHave;
        }

        public void setIsHave(int isHave) {
            this.isHave = isHave;
        }
    }
}
