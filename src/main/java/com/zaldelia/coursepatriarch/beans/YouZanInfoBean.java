/*
 * Carries four strings in the DataBean that BaseBean is typed with: an access token, a cookie key
 * and value, and a URL. All four start as null.
 */
package com.zaldelia.coursepatriarch.beans;

public class YouZanInfoBean extends BaseBean<YouZanInfoBean.DataBean> {

    public static class DataBean {

        private String access_token;
        /**
         * The cookie key and value are separate fields with independent setters, so a caller
         * building a cookie has to read both.
         */
        private String cookie_key;
        private String cookie_value;
        private String url;

        public String getAccess_token() {
            return access_token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setCookie_key(String cookie_key) {
            this.cookie_key = cookie_key;
        }

        public void setCookie_value(String cookie_value) {
            this.cookie_value = cookie_value;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
