/*
 * Turns media the user picks into uploaded URLs. init stores the activity and listener in static
 * fields and builds the picker. onActivityResult classifies the first chosen path by its extension
 * and compresses the images or the video. Every result is posted as a Message to mHandler, which
 * starts the upload: pictures go through a multipart request, and videos go to OSS after temporary
 * credentials are fetched from the server. On success the comma-separated URLs reach the
 * PictureUrlListener, and isFirstUpload with currentUploadType then block mixing pictures and
 * videos until onDestroy or setIsFirstUpload resets them.
 */
package com.zaldelia.coursepatriarch.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.OssBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.photo.PhotoUtils;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureUtils {
    /**
     * Created eagerly; since the remaining state is static, the instance methods and the static
     * init share the same activity, request client and listener.
     */
    private static PictureUtils pictureUtils = new PictureUtils();
    /**
     * Context for compression, the request client and the OSS client, and the lifecycle checks in
     * callbacks; once onDestroy nulls it, pending callbacks return early.
     */
    private static AppCompatActivity mContext;
    private static HuRequest mYangRequest;
    private static PictureUrlListener pictureListener;
    /**
     * Kind of media being handled; init resets it to Portrait, onActivityResult overwrites it, and
     * sendMessage and mHandler read it when they choose the upload path.
     */
    private static int uploadType = UploadType.Portrait;
    private static PhotoUtils photoUtils;
    //是否第一次上传图片
    private static boolean isFirstUpload = true;


    /**
     * Message codes that mHandler dispatches on; errors use the separate literal code 10.
     */
    public static final int SINGLE_SELECTION_PICTURE = 11;
    public static final int MULTIPLE_SELECTION_PICTURE = 12;
    public static final int SINGLE_SELECTION_VIDEO = 13;
    public static final int SHOW_LOADING_DIALOG = 14;
    public static final int DISMISS_LOADING_DIALOG = 15;


    public interface PictureUrlListener {
        void onPictureUrl(List<String> url);
    }

    public static PictureUtils getInstance() {
        return pictureUtils;
    }

    /**
     * Must run before any upload, because it fills the static fields the later steps use; it
     * resets uploadType to Portrait but leaves isFirstUpload unchanged, and returns the built
     * picker with the given image and video limits for both media kinds.
     */
    public static SmartMediaPicker init(AppCompatActivity instance,
                                        int maxImageSelectable,
                                        int maxVideoSelectable,
                                        PictureUrlListener listener) {
        mContext = instance;
        mYangRequest = new HuRequest();
        pictureListener = listener;
        uploadType = UploadType.Portrait;
        photoUtils = new PhotoUtils(mContext);

        return SmartMediaPicker.builder(mContext)
                .withMaxImageSelectable(maxImageSelectable)
                .withMaxVideoSelectable(maxVideoSelectable)
                .withCountable(true)
                .withMaxVideoLength(0x07A120)
                .withMaxVideoSize(0x14)
                .withMaxHeight(0x780)
                .withMaxWidth(0x780)
                .withMaxImageSize(0x5)
                .withImageEngine(new Glide4Engine())
                .withIsMirror(false)
                .withMediaPickerType(MediaPickerEnum.BOTH)
                .build();
    }

    /**
     * 多张图片上传
     *
     * @param files
     */
    public void uploadFileForMore(List<File> files, int uploadType) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int index = 0; index < files.size(); index++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(uploadType != UploadType.Dynamic_Video ? "image/*" : "video/*"), files.get(index));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(index).getName(), requestBody);
            parts[index] = part;
        }
        // The parts are built first, but nothing is sent once the activity is gone or closing.
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // Sends the numeric kind as text, e.g. Dynamic_Picture becomes "4".
        params.put("fileEnumId", toRequestBody(uploadType + ""));
        mYangRequest.uploadFileForMore(parts, params, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                // The response can arrive after the activity has closed, so the check is repeated
                // here.
                if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
                    return;
                }
                IsOkBean bean = JSON.parseObject(response, IsOkBean.class);
                // The dialog is closed before the code check, so it also closes on a non-200
                // reply.
                closeLoadingDialog();
                if (bean.getCode() == 200) {
                    // A 200 reply with empty data counts as a failure, and the first-upload state
                    // stays unchanged.
                    if (TextUtils.isEmpty(bean.getData())) {
                        ToastUtils.shortToast("图片上传错误");
                        return;
                    }
                    //请求成功之后，不允许在选择其他视频和图片
                    currentUploadType = uploadType;
                    isFirstUpload = false;
                    // The data is a comma-separated URL string, e.g. "u1,u2" reaches the listener
                    // as two entries.
                    pictureListener.onPictureUrl(getListUrl(bean.getData()));
                } else {
                    ToastUtils.shortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 参数转换为RequestBody字符类型
     *
     * @param request
     * @return
     */
    private static RequestBody toRequestBody(String request) {
        // Wraps a plain value as a text/plain part so it can go into the multipart params map.
        return RequestBody.create(MediaType.parse("text/plain"), request);
    }

    /**
     * 根据选择结果的后缀判断图片或视频，压缩后上传
     */
    public void onActivityResult(List<String> resultFile) {
        // A null or empty selection does nothing.
        if (resultFile == null || resultFile.size() <= 0)
            return;
        if (!TextUtils.isEmpty(resultFile.get(0))) {
            String result = resultFile.get(0);
            // Only the first path decides the kind; the extension is the text after the last dot,
            // e.g. "/a/clip.MP4" gives "mp4", which counts as video. A path with no dot gives one
            // piece and nothing happens.
            String[] fileType = result.split("\\.");
            if (fileType.length > 1) {
                String fileStartType = fileType[fileType.length - 1];
                //如果后缀为图像格式
                if (!TextUtils.isEmpty(fileStartType)) {
                    fileStartType = fileStartType.toLowerCase();
                    // Only these five extensions count as pictures; any other extension is treated
                    // as video.
                    if (fileStartType.equals("gif") ||
                            fileStartType.equals("jpeg") ||
                            fileStartType.equals("png") ||
                            fileStartType.equals("jpg") ||
                            fileStartType.equals("webp")) {
                        uploadType = UploadType.Dynamic_Picture;
                    } else {
                        uploadType = UploadType.Dynamic_Video;
                    }

                    //判断选择的是视频或图片，如果不相同，并且不是第一次操作的话 ，提示用户，不能同时选择视频和图片上传
                    if (!isFirstUpload && currentUploadType != uploadType) {
                        // Rejecting restores uploadType to the kind already uploaded, so
                        // getUploadType and later messages still report that kind.
                        ToastUtils.shortToast("视频和图片不能同时上传");
                        //将当前的上传类型赋值为上一次选择的类型
                        uploadType = currentUploadType;
                        return;
                    }

                    //如果选择多张图片或者视频
                    if (resultFile.size() > 1 && resultFile.size() <= 9) {
                        // Two to nine paths take the list route whatever their kind; a single path
                        // splits by kind; more than nine paths match no branch, so nothing is
                        // uploaded.
                        compression(resultFile);
                    } else if (resultFile.size() == 1 && uploadType != UploadType.Dynamic_Video) { //如果选择一张图片或者头像
                        compression(result);
                    } else if (resultFile.size() == 1 && uploadType == UploadType.Dynamic_Video) { //如果选择一个视频
                        // The extension is passed on so the compressed output file keeps it.
                        compressionVideo(result, fileStartType);
                    }
                }
            }
        }
    }

    /**
     * 图片头像压缩
     */
    private void compression(String result) {
        // Luban compresses one image asynchronously; the filter skips empty paths, and
        // ignoreBy(100) leaves images under 100 KB uncompressed.
        Luban.with(mContext)
                .load(result)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path));
                    }
                }).ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The result goes through the handler instead of uploading directly, so
                        // the upload starts on the handler's thread.
                        sendMessage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendErrorMessage(e.getMessage());
                    }
                }).launch();
    }

    /**
     * 图片动态压缩
     */
    private void compression(List<String> resultFile) {
        // Luban's blocking get() runs on the io scheduler, and the results come back on the main
        // thread; any error becomes an error message.
        Flowable.just(resultFile)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> results) throws Exception {
                        return Luban.with(mContext).load(results).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> result) throws Exception {
                        sendMessage(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sendErrorMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * 压缩视频
     */
    private void compressionVideo(String result, String fileType) {
        // Compressed videos are written to a folder in external storage, created if it is missing.
        String desPath = Environment.getExternalStorageDirectory() + "/youtangke_teacher/";
        File desDir = new File(desPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        File videoTargetFile = null;
        File temp = null;
        try {
            temp = new File(result);
            //当初始视频超过50M时才对视频进行压缩
            if (getFileSize(temp) > 1024 * 1024 * 50) {
                // Only sources over 50 MB (52,428,800 bytes) are compressed, e.g. a 60 MB clip
                // becomes Video_<yyyyMMdd_HHmmss>.<ext> in the folder; smaller files are sent
                // unchanged.
                videoTargetFile =
                        new File(desPath, "Video_" + new SimpleDateFormat("yyyyMMdd_HHmmss")
                                .format(new Date()) + "." + fileType);
                // The anonymous listener can capture only an effectively final copy of the target.
                File finalVideoTargetFile = videoTargetFile;
                VideoCompress.compressVideoLow(result, videoTargetFile.getAbsolutePath(), new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        //显示进度条
                        mHandler.sendEmptyMessage(SHOW_LOADING_DIALOG);
                    }

                    @Override
                    public void onSuccess() {
                        // Sends the compressed copy, not the source; since uploadType is
                        // Dynamic_Video, sendMessage tags it SINGLE_SELECTION_VIDEO.
                        sendMessage(finalVideoTargetFile);
                    }

                    @Override
                    public void onFail() {
                        //隐藏进度条
                        mHandler.sendEmptyMessage(DISMISS_LOADING_DIALOG);
                    }

                    @Override
                    public void onProgress(float percent) {

                    }
                });
            } else {
                //不需要压缩的视频，直接上传
                mHandler.sendEmptyMessage(SHOW_LOADING_DIALOG);
                // Files at or below the threshold are sent as they are, after the loading message.
                sendMessage(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while preparing the video ends in a code-10 message, which closes the
            // dialog and shows a toast.
            sendErrorMessage("视频上传失败");
        }
    }

    /**
     * 获取指定文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    public static long getFileSize(File f) throws Exception {
        // Returns 0 for a null or missing file; otherwise it opens a stream, reads available() as
        // the size and closes the stream through try-with-resources.
        long size = 0;
        if (f == null) {
            return size;
        }
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        }
        return size;
    }

    /**
     * 发送图片列表
     */
    private void sendMessage(List<File> result) {
        // Tags the list MULTIPLE_SELECTION_PICTURE; if the handler is null the message is dropped.
        Message msg = new Message();
        msg.what = MULTIPLE_SELECTION_PICTURE;
        msg.obj = result;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 发送单个文件
     */
    private void sendMessage(File file) {
        Message msg = new Message();
        // The code is chosen from uploadType at the moment of sending.
        msg.what = uploadType == UploadType.Dynamic_Video ? SINGLE_SELECTION_VIDEO : SINGLE_SELECTION_PICTURE;
        msg.obj = file;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }


    /**
     * 发送错误信息
     */
    private void sendErrorMessage(String errorInfo) {
        Message msg = new Message();
        // Code 10 is the error path that mHandler handles by closing the dialog and showing a
        // toast.
        msg.what = 10;
        msg.obj = errorInfo;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    private List<String> getListUrl(String result) {
        List<String> listUrl = new ArrayList<>();
        // The text is split on commas with no trimming, so "u1,u2" gives two entries.
        String[] resultUrl = result.split(",");
        for (String url : resultUrl) {
            listUrl.add(url);
        }
        return listUrl;
    }

    /**
     * Clears the mixed-kind block, removes every queued message so no pending upload starts, and
     * nulls the activity so callbacks still in flight return at their lifecycle checks.
     */
    public void onDestroy() {
        isFirstUpload = true;
        mHandler.removeCallbacksAndMessages(null);
        mContext = null;
        pictureListener = null;
    }

    /**
     * Bound to the looper of the thread that created the singleton; every compression result and
     * error passes through here, and the uploads start from here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_LOADING_DIALOG:
                    showLoadingDialog();
                    break;
                case DISMISS_LOADING_DIALOG:
                    closeLoadingDialog();
                    break;
                // A single picture is wrapped in a one-element list so it uses the same multipart
                // upload as several.
                case SINGLE_SELECTION_PICTURE:
                    showLoadingDialog();
                    File file = (File) msg.obj;
                    List<File> list = new ArrayList<>();
                    list.add(file);
                    uploadFileForMore(list, uploadType);
                    break;
                case MULTIPLE_SELECTION_PICTURE:
                    showLoadingDialog();
                    List<File> files = (List<File>) msg.obj;
                    // uploadType is read when the message is handled, not when it was sent.
                    uploadFileForMore(files, uploadType);
                    break;
                // Videos skip the multipart request; the loading message was already sent by
                // compressionVideo.
                case SINGLE_SELECTION_VIDEO:
                    File videoFile = (File) msg.obj;
                    List<File> videoList = new ArrayList<>();
                    videoList.add(videoFile);
                    //上传到OSS
                    uploadVideo(videoList, uploadType);
                    break;
                case 10:
                    closeLoadingDialog();
                    String errorInfo = (String) msg.obj;
                    // Falls back to a generic failure text when the error message is empty.
                    ToastUtils.shortToast(TextUtils.isEmpty(errorInfo) ? "上传失败" : errorInfo);
                    break;
            }
        }
    };

    /**
     * Lets a caller clear or set the block on mixing pictures and videos.
     */
    public void setIsFirstUpload(boolean firstUpload){
        isFirstUpload =  firstUpload;
    }

    /**
     * Kind of the last successful upload; it starts at 0, which matches no UploadType, but it is
     * compared only after isFirstUpload is false.
     */
    private int currentUploadType;

    /**
     * Reports the current kind, which a rejected selection restores to the kind already uploaded.
     */
    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        PictureUtils.uploadType = uploadType;
    }

    /**
     * The int values are the kinds sent to the server as fileEnumId.
     */
    public @interface UploadType {
        //上传个人头像
        int Portrait = 1;

        //上传动态信息图片
        int Dynamic_Picture = 4;

        //上传动态信息视频
        int Dynamic_Video = 5;
    }


    /**
     * 关闭等待进度条
     */
    public void closeLoadingDialog() {
        // Skipped once the activity is gone or closing.
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        releaseDialog();
    }

    /**
     * 显示等待进度窗口
     */
    public void showLoadingDialog() {

    }

    /**
     * First asks the server for temporary OSS credentials, then uploads only the first file, using
     * its file name as the object key.
     */
    private void uploadVideo(List<File> videoList, int uploadType) {
        HashMap<String, Object> params = new HashMap<>();
        mYangRequest.getOssKey(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                // This check tests only null and finishing, not destroyed.
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                OssBean bean = JSON.parseObject(result, OssBean.class);
                if (bean.getCode() == 200) {
                    // The STS token provider uses the access key, secret and token returned in the
                    // server's data.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getData().getAccessKeyId(),
                            bean.getData().getAccessKeySecret(), bean.getData().getStsToken());
                    ClientConfiguration conf = new ClientConfiguration();
                    // 连接超时15秒
                    conf.setConnectionTimeout(15 * 1000);
                    // socket超时15秒
                    conf.setSocketTimeout(15 * 1000);
                    // 最大并发请求数5个
                    conf.setMaxConcurrentRequest(5);
                    // 失败后最大重试次数2次
                    conf.setMaxErrorRetry(2);
                    OSS oss = new OSSClient(mContext, "http://oss.media.example", credentialProvider, conf);

                    // 构造上传请求。
                    PutObjectRequest putVideo = new PutObjectRequest("youtangke", videoList.get(0).getName(), videoList.get(0).getPath());
                    // Progress is only logged; no progress is shown to the user.
                    putVideo.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });


                    // Runs asynchronously; the result comes back through one of the two callbacks
                    // below.
                    oss.asyncPutObject(putVideo, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("PutObject", "UploadSuccess");

                            Log.d("ETag", result.getETag());
                            Log.d("RequestId", result.getRequestId());

                            // The URL is the endpoint plus the object key, e.g. a file named
                            // Video_x.mp4 ends in "/Video_x.mp4".
                            String PortraitUrl = "http://oss.media.example/" + videoList.get(0).getName();
                            //通知上传成功

                            if (mContext == null || mContext.isFinishing()) {
                                return;
                            }
                            //隐藏等待进度条
                            closeLoadingDialog();
                            //请求成功之后，不允许在选择其他视频和图片
                            currentUploadType = uploadType;
                            isFirstUpload = false;
                            // The single URL goes through getListUrl, so the listener receives a
                            // one-element list.
                            pictureListener.onPictureUrl(getListUrl(PortraitUrl));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // 请求异常
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                // 服务异常
                                Log.e("ErrorCode", serviceException.getErrorCode());
                                Log.e("RequestId", serviceException.getRequestId());
                                Log.e("HostId", serviceException.getHostId());
                                Log.e("RawMessage", serviceException.getRawMessage());
                            }
                            // Client and service failures both end in the code-10 message after
                            // their details are logged.
                            sendErrorMessage("视频上传失败");
                        }
                    });

                } else {
                    // When the credential request returns a non-200 code, its message is shown and
                    // no upload takes place.
                    ToastUtils.shortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 释放窗口
     */
    private void releaseDialog() {

    }

}
