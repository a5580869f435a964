/*
 * Holds a single payload of three Strings (an access key id, a key secret and a token) behind
 * getters and setters. BaseBean's type argument is set to DataBean.
 */
package com.zaldelia.coursepatriarch.beans;

public class OssBean extends BaseBean<OssBean.DataBean> {

    public static class DataBean {

        private String accessKeyId;
        /**
         * The three values are stored independently, and nothing here checks that they belong
         * together.
         */
        private String accessKeySecret;
        private String stsToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getStsToken() {
            return stsToken;
        }

        public void setStsToken(String stsToken) {
            this.stsToken = stsToken;
        }
    }
}
