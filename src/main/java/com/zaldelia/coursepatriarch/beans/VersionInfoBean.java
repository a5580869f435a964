/*
 * Holds a BaseBean payload of type DataBean describing an Android release: a version string, a
 * download URL string, a description and a forceUpdate int.
 */
package com.zaldelia.coursepatriarch.beans;

public class VersionInfoBean extends BaseBean<VersionInfoBean.DataBean> {

    public static class DataBean {

        /**
         * The version stays a string, so comparing it with the running version needs parsing;
         * plain string order puts "1.10" before "1.9".
         */
        private String androidVersion;
        private String androidUrl;
        private String androidDescription;
        /**
         * forceUpdate is an int, not a boolean, and reads 0 when unset.
         */
        private int forceUpdate;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getAndroidDescription() {
            return androidDescription;
        }

        public void setAndroidDescription(String androidDescription) {
            this.androidDescription = androidDescription;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
