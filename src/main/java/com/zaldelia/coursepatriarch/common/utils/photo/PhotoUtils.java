/*
 * Lets the user pick images or videos with RxGalleryFinal, or take a photo with its camera, and
 * reports each outcome to a caller-supplied Handler as a Message. Images are shrunk with Luban
 * before delivery: a camera photo goes through the single-path, listener-based compressor, while
 * multi-picks are mapped from MediaBean to paths on a new thread and then compressed as a batch on
 * an io thread. Videos are only wrapped as File objects. Every public entry point overwrites the
 * shared mHandler, which all send methods read, so a later call redirects results that are still
 * pending. Message codes are 10 for an error string, 11 for one File, 12 for compressed image
 * files and 13 for video files.
 */
package com.zaldelia.coursepatriarch.common.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.utils.MediaScanner;

import com.zaldelia.coursepatriarch.common.utils.file.FileSizeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoUtils {

    /**
     * Besides tagging logs, this is the Bundle key under which picturePath is saved and restored.
     */
    private final String TAG = getClass().getSimpleName();

    private static final int PICTURE_CODE = 10086;

    /**
     * The what value of messages whose obj is the List<File> of compressed images from a multiple
     * selection.
     */
    public static final int MULTIPLE_SELECTION_PICTURE = 12;

    /**
     * The what value of messages whose obj is the List<File> of selected videos, which are not
     * compressed.
     */
    public static final int HANDLER_VIDEO_WHAT = 13;

    /**
     * Created lazily by getInstance; the constructor is also public, so a separately built
     * instance keeps its own handler and context.
     */
    private static PhotoUtils mPhotoUtils;

    private Uri tempUri;
    private String picturePath;

    private Activity mContext;

    /**
     * Written by choicePhoto just before openImageMultiple reads it. It is passed to the gallery
     * unchanged, whereas choiceVideo replaces counts of zero or less.
     */
    private int maxChoice;

    /**
     * Receives every result and error message; when it is null, results are dropped without
     * notice.
     */
    private Handler mHandler;

    public PhotoUtils(Activity context) {
        this.mContext = context;
    }

    /**
     * One shared instance is kept; each call points it at the Activity passed, so dialogs and
     * compressors run against the latest context.
     */
    public static PhotoUtils getInstance(Activity context) {
        // The second check inside the lock makes a thread that waited on the lock reuse the
        // instance the first thread built instead of making another.
        if (mPhotoUtils == null) {
            synchronized (PhotoUtils.class) {
                if (mPhotoUtils == null) {
                    mPhotoUtils = new PhotoUtils(context);
                }
            }
        }
        mPhotoUtils.mContext = context;
        return mPhotoUtils;
    }

    /**
     * 拍照
     */
    public void takePhoto(Handler handler){
        // Only the camera is opened here; the photo comes back through onActivityResult below, so
        // the hosting Activity has to pass its result there for compression and delivery to
        // happen.
        mHandler = handler;
        RxGalleryFinalApi.openZKCamera(mContext);
    };

    /**
     * 获取图片
     */
    public void choicePhoto(Handler handler, int maxChoice) {
        mHandler = handler;
        this.maxChoice = maxChoice;
        openImageMultiple();

    }

    /**
     * 获取视频
     */
    public void choiceVideo(Handler handler, int maxChoice){
        mHandler = handler;
        // A maxChoice of 0 or -3 becomes 1, so at least one video can be picked, while 5 stays 5.
        openVideoMultiple(maxChoice <=0 ? 1 : maxChoice);
    }

    /**
     * 单图选择
     *
     */
    private void openImageSingle() {

        RxGalleryFinal.with(mContext)
                .image()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Log.d(TAG, "单选后选择返回路径:" + imageRadioResultEvent.getResult().getOriginalPath());
                        // The chosen path goes to the single-file compressor, which reports with
                        // what 11.
                        compression(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }


    /**
     * 多图选择
     */
    private void openImageMultiple() {

        RxGalleryFinal
                .with(mContext)
                .image()
                .multiple()
                .maxSize(maxChoice)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // The selection continues through objectChange, then compression(List),
                        // and is finally posted with what 12.
                        objectChange(imageMultipleResultEvent.getResult());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                })
                .openGallery();
    }


    /**
     * 选择视频
     */
    private void openVideoMultiple(int maxSize){
        RxGalleryFinal
                .with(mContext)
                .video()
                .multiple()
                .maxSize(maxSize)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // Videos skip compression and go through objectChangeToVideoFile and then
                        // filePathToFileObj, ending in a message with what 13.
                        objectChangeToVideoFile(imageMultipleResultEvent.getResult());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                })
                .openGallery();
    }


    /**
     * 保存图片路径
     */
    public void onSaveInstanceState(Bundle outState) {
        // Only picturePath is kept across recreation; a null path is stored as null.
        outState.putString(TAG, picturePath);
    }
    
    public void recoverState(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            // A null bundle, as on first creation, leaves picturePath as it was.
            picturePath = savedInstanceState.getString(TAG);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Handler handler) {
        mHandler = handler;
        // Any other request code, or a result other than RESULT_OK, takes the else branch and
        // posts an error, so a foreign result routed here also produces a what 10 message.
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            // Compression starts only for a non-empty path; an empty path posts nothing from this
            // branch.
            if (RxGalleryFinalApi.fileImagePath.getPath() != null && !TextUtils.isEmpty(RxGalleryFinalApi.fileImagePath.getPath())) {
                compression(RxGalleryFinalApi.fileImagePath.getPath());
            }
            RxGalleryFinalApi.openZKCameraForResult(mContext, new MediaScanner.ScanCallback() {
                @Override
                public void onScanCompleted(String[] imgs) {
                    Log.i(TAG, String.format("拍照成功,图片存储路径:%s", imgs[0]));
                    Log.d(TAG,"演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
                }
            });
        } else {
            Log.e(TAG,"失敗");
            sendErrorMessage("拍照返回失败");
        }

    }


    /**
     * 鲁班压缩
     */
    private void compression(String files) {
        Log.d(TAG, "鲁班压缩前大小-----" + FileSizeUtil.getAutoFileOrFilesSize(files));
        Luban.with(mContext)
                .load(files)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths are skipped by Luban, so no compression callback fires for
                        // them.
                        return !TextUtils.isEmpty(path);
                    }
                })
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.d(TAG, "鲁班压缩后-----" + FileSizeUtil.getAutoFileOrFilesSize(file.getPath()));
                        // One path was loaded, so this fires once and posts a single File with
                        // what 11.
                        sendMessage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        sendErrorMessage(e.getMessage());
                    }
                }).launch();    //启动压缩
    }


    /**
     * 鲁班压缩
     */
    private void compression(List<String> files) {
        // Luban's get() compresses synchronously, so it runs on an io thread and the result is
        // delivered on the main thread. No filter or ignoreBy is set here, so Luban's defaults
        // apply, unlike the single-path version.
        Flowable.just(files)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(mContext)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // The whole batch arrives as one what 12 message, in the order that get()
                        // returns.
                        sendMessage(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure on any one file fails the batch, so no partial list is posted;
                        // only the error message with what 10 is sent.
                        sendErrorMessage(throwable.getMessage());
                    }
                });

    }

    private void objectChange(List<MediaBean> files) {
        // The MediaBean-to-path mapping runs on a new thread, and the result returns to the main
        // thread before compression(List) starts, which then moves the actual work to io.
        Flowable.just(files)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<List<MediaBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<MediaBean> photoBeen) throws Exception {
                        List<String> mPaths = new ArrayList<>();
                        for (MediaBean bean : photoBeen) {
                            mPaths.add(bean.getOriginalPath());
                        }
                        return mPaths;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        compression(strings);
                    }
                });
    }


    private void objectChangeToVideoFile(List<MediaBean> files){
        // Mirrors objectChange but hands the paths to filePathToFileObj instead of compressing
        // them.
        Flowable.just(files)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<List<MediaBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<MediaBean> videoBeen) throws Exception {
                        List<String> mPaths = new ArrayList<>();
                        for(MediaBean bean: videoBeen){
                            mPaths.add(bean.getOriginalPath());
                        }
                        return mPaths;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        filePathToFileObj(strings);
                    }
                });
    }

    private void filePathToFileObj(List<String> files){
        // File objects are built from the paths without checking that they exist; an empty
        // selection yields an empty list, still posted with what 13.
        Flowable.just(files)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        List<File> videos = new ArrayList<File>();
                        for(String filePath: strings){
                            File file = new File(filePath);
                            videos.add(file);
                        }
                        return videos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        sendMessage(files, HANDLER_VIDEO_WHAT);
                    }
                });
    }

    /**
     * Errors use what 10 with the text in obj, so handlers tell them apart from results by the
     * what value.
     */
    private void sendErrorMessage(String error){
        Message message = new Message();
        message.what = 10;
        message.obj = error;
        if(mHandler != null) {
            mHandler.sendMessage(message);
        }
    }

    /**
     * A single compressed photo is posted with what 11.
     */
    private void sendMessage(File file) {
        Message message = new Message();
        message.what = 11;
        message.obj = file;
        if(mHandler != null){
            mHandler.sendMessage(message);
        }
    }


    /**
     * Posts batch-compressed images under MULTIPLE_SELECTION_PICTURE, which is 12.
     */
    private void sendMessage(List<File> files) {
        Message message = new Message();
        message.what = MULTIPLE_SELECTION_PICTURE;
        message.obj = files;
        if(mHandler != null){
            mHandler.sendMessage(message);
        }
    }

    /**
     * The caller chooses the what value; in this class it is used only with HANDLER_VIDEO_WHAT for
     * videos.
     */
    private void sendMessage(List<File> files, int whatConsts) {
        Message message = new Message();
        message.what = whatConsts;
        message.obj = files;
        if(mHandler != null){
            mHandler.sendMessage(message);
        }
    }

}
