/*
 * Wraps one cover string as the DataBean payload of BaseBean; cover is null until setCover is
 * called.
 */
package com.zaldelia.coursepatriarch.beans;

public class GetFengMianImageBean extends BaseBean<GetFengMianImageBean.DataBean> {

    public static class DataBean {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
