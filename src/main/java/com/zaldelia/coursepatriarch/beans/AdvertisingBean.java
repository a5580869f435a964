/*
 * Holds a response whose data is a SubDataBean wrapping a list of DataBean items, each carrying an
 * ad type, article id, photo and url. The envelope fields code and message come from BaseBean, and
 * these nested types only store values without any logic.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument is SubDataBean rather than DataBean, so getData yields the wrapper and getList
 * on it yields the items.
 */
public class AdvertisingBean extends BaseBean<AdvertisingBean.SubDataBean> {

    public static class DataBean implements Serializable {

        private int adType;
        private int articleId;
        private String photo;
        private String url;

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class SubDataBean implements Serializable {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }
}
