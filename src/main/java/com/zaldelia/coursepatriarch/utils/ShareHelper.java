/*
 * Shares content through the UMeng social SDK and shows a short-lived hint dialog for one
 * activity. directShareOpe checks that the target app is installed, closes the share dialog, and
 * maps the content type to a UMUtils call that gets this object as its UMShareListener. The SDK's
 * success, error and cancel callbacks then come back here, show a toast and are forwarded as true
 * or false to an optional ShareResultListener. The single Handler created with the helper runs the
 * delayed close in showShareHit.
 */
package com.zaldelia.coursepatriarch.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.umeng.UMUtils;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.zaldelia.coursepatriarch.view.dialog.SuccessLoginDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareHelper implements UMShareListener {
    private ShareInfoBean shareInfoBean;
    private Activity context;
    private HuRequest huRequest;
    /**
     * new Handler() binds to the Looper of the thread that builds this helper, so it must be
     * created on a thread with a Looper, normally the main thread, where the posted runnables then
     * run.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until set; results reported while it is null are simply dropped.
     */
    private ShareResultListener shareResultListener;

    /**
     * context must also be an AppCompatActivity if showShareHit is used, because that method casts
     * it to reach the fragment manager.
     */
    public ShareHelper(Activity context) {

        this.context = context;
        huRequest = HuRequest.getInstance();
    }

    /**
     * Nothing is reported at start; the listener hears only the final outcome.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.longToast("分享成功");
        shareResult(true);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.longToast("分享失败");
        throwable.printStackTrace();

        // Errors and cancellations both report false, so a listener cannot tell them apart; only
        // onResult reports true.
        shareResult(false);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e("TAG", "onCancel" + share_media.toString());
        ToastUtils.longToast("分享取消");
        shareResult(false);
    }

    /**
     * 接口回调
     */
    public interface ShareResultListener {
        void shareResult(boolean shareResult);
    }


    /**
     * Central point for forwarding results to the listener, with a null check so that setting a
     * listener is optional.
     */
    private void shareResult(boolean shareResult) {
        if (shareResultListener != null) {
            shareResultListener.shareResult(shareResult);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setShareResultListener(ShareResultListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void showShareHit(String showText) {
        final SuccessLoginDialog dialog = new SuccessLoginDialog();
        // The dialog is shown without user dismissal in mind; the runnable below closes it after
        // 1500 ms.
        dialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager(), showText, context.getResources().getDrawable(R.drawable.shape_transparent30_radius13), 0);
        //1.5秒之后dismiss掉
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the close once the activity is finishing or destroyed, and
                // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
                // activity has saved its state.
                if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }, 1500);
    }

    /**
     * type picks the platform: 0 WeChat, 1 WeChat circle, 2 QQ, 3 QZone. A missing client returns
     * early with a toast and leaves the dialog open. url is used only for SHARE_WEB,
     * SHARE_WEB_BITMAP_LOGO and SHARE_VIDEO, bitmap only for SHARE_IMAGE_BITMAP and
     * SHARE_WEB_BITMAP_LOGO, and imageUrl for the remaining types.
     */
    public void directShareOpe(SharePopDialog dialog, String url, String title, String description, String imageUrl, Bitmap bitmap, int type, int shareType) {
        SHARE_MEDIA share_media = null;
        switch (type) {
            case 0:
                // WeChat and the WeChat circle are checked through UMUtils.isInstall with codes 1
                // and 2, while QQ and QZone below both check for the QQ package by name.
                if (!UMUtils.isInstall(context, 1)) {
                    ToastUtils.longToast("未安装微信客户端");
                    return;
                }
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                if (!UMUtils.isInstall(context, 2)) {
                    ToastUtils.longToast("未安装微信客户端");
                    return;
                }
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                if (!UMUtils.isAvilible(context, "com.tencent.mobileqq")) {
                    ToastUtils.longToast("未安装QQ客户端");
                    return;
                }
                share_media = SHARE_MEDIA.QQ;
                break;
            case 3:
                if (!UMUtils.isAvilible(context, "com.tencent.mobileqq")) {
                    ToastUtils.longToast("未安装QQ客户端");
                    return;
                }
                share_media = SHARE_MEDIA.QZONE;
                break;
        }
        // A type outside 0 to 3 shares nothing. A matched type dismisses the dialog before sharing.
        if (share_media == null) {
            return;
        }
        // dialog may be null; the share still goes ahead without it.
        if (dialog != null) {
            dialog.dismiss();
        }
        // shareType is tested in order against the ShareType values. A value outside 0 to 5 still
        // closes the dialog but starts no share, so no callback and no listener result follow.
        if (shareType == ShareType.SHARE_IMAGE_URL) {    //imageurl
            UMUtils.shareImageByUrl(context, share_media, this, title, description, imageUrl);
            return;
        }
        if (shareType == ShareType.SHARE_IMAGE_BITMAP) {     //bitmap
            UMUtils.shareImageByBitmap(context, share_media, this, title, description, bitmap);
            return;
        }
        if (shareType == ShareType.SHARE_WEB) {
            UMUtils.share(context, share_media, this, url, title, description, imageUrl);
            return;
        }
        if (shareType == ShareType.SHARE_WEB_BITMAP_LOGO) {
            UMUtils.share(context, share_media, this, url, title, description, bitmap);
            return;
        }

        if (shareType == ShareType.SHARE_VIDEO) {
            UMUtils.shareVideo(context, share_media, this, title, description, url, imageUrl);
            return;
        }
        if (shareType == ShareType.SHARE_TEXT) {
            UMUtils.shareText(context, share_media, this, title, description, imageUrl);
            return;
        }


    }
    /**
     * Exposes the helper's Handler so callers can post to it or remove pending runnables, such as
     * the delayed close from showShareHit.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * SOURCE retention means IntDef only lets lint check the constants used; at runtime shareType
     * is a plain int, so out-of-range values are not rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShareType.SHARE_WEB, ShareType.SHARE_IMAGE_BITMAP, ShareType.SHARE_IMAGE_URL, ShareType.SHARE_WEB_BITMAP_LOGO, ShareType.SHARE_VIDEO, ShareType.SHARE_TEXT})
    public @interface ShareType {
        int SHARE_WEB = 0;
        int SHARE_IMAGE_BITMAP = 1;
        int SHARE_IMAGE_URL = 2;
        int SHARE_WEB_BITMAP_LOGO = 3;
        int SHARE_VIDEO = 4;
        int SHARE_TEXT = 5;
    }

}
