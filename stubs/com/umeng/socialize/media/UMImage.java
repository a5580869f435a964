// Stand-in for the Umeng share SDK (not served): a picture to share, by address or as a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
        bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    @Override
    public boolean isEmpty() {
        return bitmap == null && super.isEmpty();
    }
}
