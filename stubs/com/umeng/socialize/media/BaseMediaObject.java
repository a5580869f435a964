// Stand-in for the Umeng share SDK (not served): what a share carries.
package com.umeng.socialize.media;

import android.text.TextUtils;

public abstract class BaseMediaObject {

    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }
}
