/*
 * Uploads picture files and returns the resulting URLs to a PictureUrlCallback. setPermission asks
 * AndPermissionUtils for permissions, and a grant is forwarded through onGranted to the callback.
 * Files then reach uploadFileForMore either directly or as a what-12 message on getHandler().
 * uploadFileForMore sends them as multipart to HuRequest.fileUpload, parses the JSON reply and
 * splits the comma-separated URL string into lists for onPictureUrl.
 */
package com.zaldelia.coursepatriarch.utils.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.beans.UploadPictureBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传工具类
 */
public class UploadPictureUtils implements AndPermissionUtils.AddPermissionCallback {

    private Activity mContext;
    private PictureUrlCallback mCallback;
    private AndPermissionUtils mPermissionUtils;
    // 传输参数（如果上传的文件类型不同，需要区分标记文件类型）
    private int imgType;
    private SharedPreferenceUtils preferenceUtils;

    public UploadPictureUtils(Activity mContext, int imgType, PictureUrlCallback callback) {
        this.mContext = mContext;
        this.mCallback = callback;
        this.imgType = imgType;
        mPermissionUtils = new AndPermissionUtils(mContext, this);
        preferenceUtils = new SharedPreferenceUtils(mContext);
    }

    public UploadPictureUtils(Activity mContext, PictureUrlCallback callback) {
        this.mContext = mContext;
        this.mCallback = callback;
        preferenceUtils = new SharedPreferenceUtils(mContext);
        mPermissionUtils = new AndPermissionUtils(mContext, this);
    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // mCallback must be non-null, or a permission grant throws NullPointerException here.
        mCallback.onGrantedPermission(permissions);
    }

    public void setPermission() {
        // Uses the preset picture permission set from AndPermissionUtils; the overload below takes
        // a custom array.
        mPermissionUtils.requestPermission(AndPermissionUtils.picturePermissions);
    }

    public void setPermission(String[] permissions) {
        mPermissionUtils.requestPermission(permissions);
    }

    /**
     * 单个文件上传
     */
    public void uploadFileForOne(File filePath, int imgType) {

    }

    /**
     * 多个文件上传
     */
    public void uploadFileForMore(List<File> filePath, int imgType) {
        //1.创建MultipartBody.Part
        MultipartBody.Part[] parts = new MultipartBody.Part[filePath.size()];
        // Each file becomes a multipart part named "file" with its own file name. An empty list
        // yields zero parts and still sends the request.
        for (int i = 0; i < filePath.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data")
                    , filePath.get(i));
            parts[i] = MultipartBody.Part.createFormData("file", filePath.get(i).getName(), requestBody);
        }

        Map<String, RequestBody> partMap = new HashMap<>();
        // The only text field sent is fileEnumId, with the fixed value "0".
        partMap.put("fileEnumId", toRequestBody("0"));

        HuRequest.getInstance().fileUpload(parts, partMap, new BaseObserver<String>(mContext, true) {
            @Override
            public void onNext(String bean) {
                // The reply may arrive after the Activity has closed, so it is dropped rather than
                // showing a toast or calling back into a finished screen.
                if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
                    return;
                }

                UploadPictureBean uploadPictureBean = JSON.parseObject(bean, UploadPictureBean.class);
                // Only a body code of 200 is treated as success; any other code shows the server's
                // message at the else branch.
                if (uploadPictureBean.getCode() == 200) {
                    // A successful code with null or empty data shows an error toast and skips the
                    // callback.
                    if (uploadPictureBean.getData() == null || TextUtils.isEmpty(uploadPictureBean.getData())) {
                        ToastUtils.shortToast("图片上传错误");
                        return;
                    }
                    getListUrl(uploadPictureBean.getData());
                    // Calls the four-argument onPictureUrl, and both lists come from the same
                    // string. For example, data "a.jpg,b.jpg" gives ["a.jpg","b.jpg"] for each
                    // list.
                    mCallback.onPictureUrl(uploadPictureBean.getData()
                            , getListUrl(uploadPictureBean.getData()), getListUrl(uploadPictureBean.getData() + ""));

                } else {
                    ToastUtils.shortToast(uploadPictureBean.getMessage());
                }
            }
        });
    }

    /**
     * String转RequestBody
     */
    private RequestBody toRequestBody(String value) {
        // Wraps a plain value as a text/plain part for the partMap.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private List<String> getListUrl(String urlPath) {
        List<String> pictureList = new ArrayList<>();
        // String.split drops trailing empty entries, so "a,b," gives [a, b] while "a,,b" gives [a,
        // "", b].
        String[] split = urlPath.split(",");
        for (String s : split) {
            pictureList.add(s);
        }
        return pictureList;
    }


    /**
     * Of these methods, this class calls only onGrantedPermission and the four-argument
     * onPictureUrl.
     */
    public interface PictureUrlCallback {
        /**
         * 授权成功回调
         */
        void onGrantedPermission(@NonNull List<String> permissions);

        /**
         * 上传图片  地址回调
         */
        void onPictureUrl(String s, List<String> mPictures);

        /**
         * 上传图片  文件列表回调
         */
        void onPictureFile(List<File> files);

        void onPictureUrl(String s, List<String> mPictures, List<String> mPictureUrl);
    }

    /**
     * A denial does nothing, so the callback gets no signal and no upload starts.
     */
    @Override
    public void onDenied(@NonNull List<String> permissions) {

    }

    @Override
    public void onComeback() {

    }

    /**
     * Bound to the Looper of the thread that creates this object. A message with what 12 must
     * carry a List<File> in obj, because the cast is unchecked.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {
                List<File> fileList = (List<File>) msg.obj;
                uploadFileForMore(fileList, imgType);
            }
        }
    };

    /**
     * Exposes the handler so other code can post file lists with what 12 to start an upload.
     */
    public Handler getHandler() {
        return mHandler;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
