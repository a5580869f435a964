/*
 * Thin wrapper over the Umeng share SDK. Every share method builds one media object (web page,
 * image, video or text), passes it to a ShareAction with the platform and listener, and calls
 * share(), so the listener receives the outcome. Methods that send plain text merge the title and
 * description through joinText. The two isInstall/isAvilible checks let callers test for a client
 * app before sharing.
 */
package com.zaldelia.coursepatriarch.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：初始化、客户端检查和各类分享，结果回调给 listener
 */
public class UMUtils {

    public static void init(Context context) {
        // Calls UMShareAPI.get only for its side effect; the returned instance is discarded.
        UMShareAPI.get(context);
    }

    /**
     * type：1 微信，2 微信朋友圈，其他值返回 false
     */
    public static boolean isInstall(Activity activity, int type) {
        // Any other type returns false without asking the SDK.
        if (type != 1 && type != 2) {
            return false;
        }
        // 1 maps to WeChat chat and 2 to WeChat Moments.
        return UMShareAPI.get(activity).isInstall(activity, type == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * A package counts as installed when PackageManager can return its info; NameNotFoundException
     * means it is absent.
     */
    public static boolean isAvilible(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享网页，缩略图为网络图片
     */
    public static void share(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String url, String title, String description, String thumbUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // The thumbnail is optional: a null or empty thumbUrl shares the page without one.
        if (!TextUtils.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(activity, thumbUrl));
        }
        new ShareAction(activity).setPlatform(platform).setCallback(listener).withMedia(web).share();
    }

    /**
     * 分享网页，缩略图为 Bitmap
     */
    public static void share(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String url, String title, String description, Bitmap thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A null bitmap likewise shares the page without a thumbnail.
        if (thumb != null) {
            web.setThumb(new UMImage(activity, thumb));
        }
        new ShareAction(activity).setPlatform(platform).setCallback(listener).withMedia(web).share();
    }

    public static void shareImageByUrl(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String title, String description, String imageUrl) {
        // Wraps the URL in a UMImage and uses the shared image path.
        shareImage(activity, platform, listener, title, description, new UMImage(activity, imageUrl));
    }

    public static void shareImageByBitmap(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String title, String description, Bitmap bitmap) {
        shareImage(activity, platform, listener, title, description, new UMImage(activity, bitmap));
    }

    /**
     * Sends the joined title/description as text together with the image.
     */
    private static void shareImage(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String title, String description, UMImage image) {
        new ShareAction(activity).setPlatform(platform).setCallback(listener)
                .withText(joinText(title, description)).withMedia(image).share();
    }

    public static void shareVideo(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String title, String description, String videoUrl, String thumbUrl) {
        // Title, description and optional thumbnail are set on the video the same way as for web
        // pages.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setDescription(description);
        if (!TextUtils.isEmpty(thumbUrl)) {
            video.setThumb(new UMImage(activity, thumbUrl));
        }
        new ShareAction(activity).setPlatform(platform).setCallback(listener).withMedia(video).share();
    }

    /**
     * 分享文字，有图片地址时带上图片
     */
    public static void shareText(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String title, String description, String imageUrl) {
        // The text is always sent; an image is attached only when imageUrl is non-empty.
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener).withText(joinText(title, description));
        if (!TextUtils.isEmpty(imageUrl)) {
            action.withMedia(new UMImage(activity, imageUrl));
        }
        action.share();
    }

    /**
     * ("A","B") gives "A\nB", ("A","") gives "A", (null,"B") gives "B", and ("",null) gives "".
     */
    private static String joinText(String title, String description) {
        if (TextUtils.isEmpty(title)) {
            return description == null ? "" : description;
        }
        return TextUtils.isEmpty(description) ? title : title + "\n" + description;
    }
}
