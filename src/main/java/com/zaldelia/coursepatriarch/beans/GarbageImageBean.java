/*
 * Wraps a single url string as the DataBean payload bound to BaseBean's type parameter; the url
 * stays null until set.
 */
package com.zaldelia.coursepatriarch.beans;

public class GarbageImageBean extends BaseBean<GarbageImageBean.DataBean> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
