/*
 * Holds a BaseBean payload of type DataBean with sharing fields: type, title, content, url and
 * photo as strings, plus a logo Bitmap.
 */
package com.zaldelia.coursepatriarch.beans;

import android.graphics.Bitmap;

public class ShareInfoBean extends BaseBean<ShareInfoBean.DataBean> {

    public static class DataBean {

        private String type;
        private String title;
        private String content;
        private String url;
        private String photo;
        /**
         * logo is an in-memory Bitmap, unlike photo, which is a string. Only a getter is declared
         * for it, so this class never assigns it and a fresh instance returns null.
         */
        private Bitmap logo;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public Bitmap getLogo() {
            return logo;
        }
    }
}
