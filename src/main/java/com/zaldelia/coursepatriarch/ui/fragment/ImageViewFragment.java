/*
 * Shows one picture inside an image dialog, taken either from a local file or from a URL that
 * Glide downloads. onCreateView picks the source and, for URLs, first looks in the dialog's shared
 * file cache; downloads run on the io scheduler and store their result back in that cache. Each
 * successful load ends in loadGifImg or loadElseTypeImg, which choose between the zoomable view
 * and a plain ImageView, set isLoadComplete and stop the spinning placeholder that onResume starts
 * while isLoadComplete is false. setImageDialog has to be called before the view is created for
 * the cache and the scale setting to apply, and a tap on either image dismisses the dialog.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.constants.HttpConstants;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.file.FileSizeUtil;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;
import com.zaldelia.coursepatriarch.view.dialog.ImageDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class ImageViewFragment extends Fragment implements View.OnClickListener {
    /**
     * Zoomable view for still pictures when scaling is allowed; simpleImageView below shows GIFs
     * and unscaled pictures, and the load methods make only one of the two visible.
     */
    private SubsamplingScaleImageView imageView;
    private ImageView simpleImageView;
    private LoadingDialog loadingDialog;
    private String imageUrl;
    private File imageFile;
    /**
     * Set once a picture has been handed to a view; onResume reads it to decide whether the
     * spinner is shown.
     */
    private boolean isLoadComplete;
    /**
     * Placeholder icon that spins while loading; shown by onResume and hidden by hideLoadingImg,
     * onPause or a load error.
     */
    private ImageView loadImgLayout;
    private Context context;
    private ImageDialog imageDialog;
    /**
     * Map from full URL string to downloaded file, taken from imageDialog so pages of the same
     * dialog reuse downloads; null when no dialog is set.
     */
    private Map<String, File> imgCacheMap;
    private Animation roteAnimation;
    private View view;
    /**
     * Last file delivered by the URL download; onDestroy drops the reference.
     */
    private File imageCacheFile;
    /**
     * Subscription of the running URL download, disposed in onDestroyView so results do not reach
     * a destroyed view.
     */
    private Disposable loadDisposable;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Both keys may be missing: getString and getSerializable then return null, which the
        // checks below treat as no URL and no file.
        imageUrl = getArguments().getString("imageUrl");
        imageFile = (File) getArguments().getSerializable("imageFile");
        view = inflater.inflate(R.layout.simple_scale_img_view_layout, container, false);
        loadImgLayout = view.findViewById(R.id.simple_scale_img_load_img);
        simpleImageView = view.findViewById(R.id.simple_image_dialog_common_image_view);
        imageView = view.findViewById(R.id.simple_image_dialog_image_scale_view);

        imageView.setOnClickListener(this);
        simpleImageView.setOnClickListener(this);

        if (TextUtils.isEmpty(imageUrl)) { //优先判断传过来的是否是文件类型
            if (imageFile != null && imageFile.exists()) {
                String path = imageFile.getPath();
                // GIFs are recognised by the path suffix alone, in all-lower or all-upper case,
                // and go to Glide so they animate.
                if (path.endsWith("gif") || path.endsWith("GIF")) {
                    loadGifImg(imageFile);
                } else {
                    loadImg(imageFile);
                }
                // A local file needs no download, so the URL handling below is skipped.
                return view;
            }
        }

        Uri uri;
        // Absolute URLs are parsed as they are; anything else, including an empty imageUrl reached
        // when no usable file was passed, is first turned into a full URL by
        // HttpConstants.getUrlPath. The "http" prefix check alone also matches "https".
        if (!TextUtils.isEmpty(imageUrl) && (imageUrl.startsWith("http") || imageUrl.startsWith("https"))) {
            uri = Uri.parse(imageUrl);
        } else {
            uri = Uri.parse(HttpConstants.getUrlPath(imageUrl));
        }
        // The cache is keyed by the full URL string, the same key loadImg uses when it stores a
        // download.
        imgCacheMap = imageDialog != null ? imageDialog.getImgCacheMap() : null;
        try {
            if (uri != null) {
                if (imgCacheMap != null && imgCacheMap.containsKey(uri.toString())) { //首先判断map中是否存在
                    File file = imgCacheMap.get(uri.toString()); //取缓存文件数据
                    // A cached entry whose file has since been removed falls back to a fresh
                    // download.
                    if (file.exists()) {  //文件是否存在
                        if (uri.toString().endsWith("gif") || uri.toString().endsWith("GIF")) {  //各种类型图片分开处理策略
                            loadGifImg(file);
                        } else {
                            int degress = readPictureDegree(file.getPath());
                            // Cached stills get their EXIF rotation so a camera photo taken
                            // sideways is shown upright.
                            loadElseTypeImg(file, (degress > 0) ? degress : 0);
                        }
                    } else {
                        loadImg(uri);
                    }
                } else {
                    loadImg(uri);
                }
            } else {
                throw new Exception("加载图片失败");
            }
        } catch (Exception e) {
            // Any failure while choosing the source shows a toast and hides the spinner;
            // isLoadComplete stays false, so the next onResume shows the spinner again.
            ToastUtils.longToast(getContext().getResources().getString(R.string.load_img_fail_hit_text));
            isLoadComplete = false;
            if (loadImgLayout != null) {
                loadImgLayout.setVisibility(View.GONE);
            }
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner while the page is not in front; onResume decides again whether to show
        // it.
        if (loadImgLayout != null) {
            loadImgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a local file the load already finished inside onCreateView, so the spinner is
        // hidden; for a download still in progress it is shown and spun until the result arrives.
        if (!isLoadComplete) {
            loadImgLayout.setVisibility(View.VISIBLE);
            roteView(loadImgLayout);
        } else {
            hideLoadingImg(view);
        }
    }

    /**
     * The animation is cleared before hiding, otherwise the endless rotation from roteView keeps
     * running; nothing happens until the root view and placeholder exist.
     */
    private void hideLoadingImg(View view) {
        if (view != null && loadImgLayout != null) {
            loadImgLayout.clearAnimation();
            loadImgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an animated GIF in the plain ImageView through Glide, since the zoomable view takes
     * still images; no EXIF rotation is applied.
     */
    private void loadGifImg(File file) {
        imageView.setVisibility(View.GONE);
        simpleImageView.setVisibility(View.VISIBLE);
        Glide.with(context).asGif().load(file).into(simpleImageView);
        isLoadComplete = true;
        hideLoadingImg(view);
    }

    /**
     * Downloads the picture through Glide on the io scheduler, keeps the file for saving, then
     * shows it on the main thread.
     */
    private void loadImg(final Uri imgurl) {
        loadDisposable = Observable
                .just(imgurl.toString())
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String url) throws Exception {
                        // The observeOn right after just moves this map onto an io thread, which
                        // the blocking submit().get() needs; downloadOnly stores the bytes in
                        // Glide's disk cache and returns that file without decoding it.
                        return Glide.with(context).downloadOnly().load(url).submit().get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        imageCacheFile = file;
                        if (imgCacheMap != null) {
                            // Stored under the same URL string onCreateView looks up, so reopening
                            // the picture in this dialog skips the download.
                            imgCacheMap.put(imgurl.toString(), file);
                        }
                        // As in onCreateView, GIF handling depends only on the URL suffix; a GIF
                        // served under another name is shown as a still.
                        if (imgurl.toString().endsWith("gif") || imgurl.toString().endsWith("GIF")) {
                            loadGifImg(file);
                        } else {
                            loadElseTypeImg(file, readPictureDegree(file.getPath()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the spinner is hidden; isLoadComplete stays false.
                        ToastUtils.longToast(context.getResources().getString(R.string.load_img_fail_hit_text));
                        loadImgLayout.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Shows a local still picture with the rotation read from its own EXIF data.
     */
    private void loadImg(File file) {
        loadElseTypeImg(file, readPictureDegree(file.getPath()));
    }

    /**
     * The zoomable view is used when there is no dialog or the dialog allows scaling. Otherwise
     * the file is shown in simpleImageView through Glide.
     */
    private void loadElseTypeImg(File file, int degress) {
        // With no dialog set, scaling counts as allowed.
        if (imageDialog != null ? imageDialog.isCanScale() : true) {
            simpleImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            //加载大尺寸图
            int[] degressTemp = new int[1];
            // The file's own EXIF value is read first, but in the rotated branch a positive
            // degress from the caller replaces it.
            degressTemp[0] = readPictureDegree(file.getPath());
            Bitmap bitmapIf;
            if (degress > 0) {
                degressTemp[0] = degress;
                // Rotated pictures are decoded in full and rotated into a new bitmap, so the
                // zoomable view receives upright pixels and keeps ORIENTATION_0; a 4000x3000 photo
                // at 90 degrees becomes a 3000x4000 bitmap, and the initial scale is computed from
                // that.
                bitmapIf = BitmapFactory.decodeFile(file.getPath());
                //被赋值为旋转后的bitmap对象
                bitmapIf = rotaingImageView(degressTemp[0], bitmapIf);
                ImageSource imageSourceIf = ImageSource.bitmap(bitmapIf);
                imageView.setImage(imageSourceIf,
                        new ImageViewState(getInitImageScale(bitmapIf), new PointF(0, 0),
                                SubsamplingScaleImageView.ORIENTATION_0));
            } else {
                // Unrotated pictures are handed over as a file source so the zoomable view decodes
                // tiles itself; the full decode here only supplies width and height for the
                // initial scale.
                ImageSource imageSourceIf = ImageSource.uri(file.getPath());
                bitmapIf = BitmapFactory.decodeFile(file.getPath());
                imageView.setImage(imageSourceIf,
                        new ImageViewState(getInitImageScale(bitmapIf), new PointF(0, 0),
                                SubsamplingScaleImageView.ORIENTATION_0));
            }

            isLoadComplete = true;
            hideLoadingImg(view);

        } else {
            // Without scaling the file goes to the plain ImageView through Glide, and the degress
            // value is not applied.
            simpleImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            Glide.with(context).load(file).into(simpleImageView);
            isLoadComplete = true;
            hideLoadingImg(view);
        }
    }

    /**
     * Animates the zoomable view to an absolute rotation of degress over 700 ms with ease-in-out;
     * the end listener sets the same rotation so the view rests exactly there.
     */
    private void rotaImageView(final SubsamplingScaleImageView imageView, final int degress) {
        //imageView.animate() 让一个视图变成动画状态
        imageView.animate()
                .setDuration(700)
                .rotation(degress)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                imageView.setRotation(degress);
                            }
                        }
                )
                .start();
    }

    /**
     * Maps the EXIF orientation tag to an angle: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180
     * and 270, while a missing tag, the normal value, mirrored orientations or an unreadable file
     * give 0.
     */
    public static int readPictureDegree(String path) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException from the constructor leaves exif null, so unreadable files count as
        // unrotated.
        if (exif == null) {
            return digree;
        } else {
            //读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }
        return digree;
    }

    /**
     * Returns a new bitmap rotated by angle; createBitmap sizes the result to the rotated bounds,
     * so 90 and 270 swap width and height, and filtering smooths the resampled pixels. The input
     * bitmap must be non-null.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        //创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the zoom that fits the image width to the screen width, screenWidth / imgWidth: on a
     * 1080x1920 screen a 2160-wide image gets 0.5 and a 540-wide one 2.0. The default 1 remains
     * only when no branch matches, which differs from that ratio only when the image height equals
     * the screen height and the image is narrower, so 540x1920 on that screen stays at 1.
     */
    public float getInitImageScale(Bitmap bitmap) {
        int width = ScreenSizeUtils.getInstance(context).getScreenWidth();
        int height = ScreenSizeUtils.getInstance(context).getScreenHeight();
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        float scaleW = width;
        scaleW = scaleW * 1.0f / imgWidth;
        float scale = 1f;
        if (imgWidth > width && imgHeight > height) { //图片宽高均大于屏幕
            scale = scaleW;
        } else if (imgWidth < width && imgHeight < height) {//图片宽高均小于屏幕
            scale = scaleW;
        } else if (imgWidth <= width && imgHeight > height) {//图片宽度小于屏幕宽度，图片高度大于屏幕高度
            scale = scaleW;
        } else if (imgWidth > width && imgHeight <= height) {//图片宽度大于屏幕宽度，图片高度小于屏幕高度
            scale = scaleW;
        }
        return scale;
    }

    /**
     * Compresses the file with Luban on an io thread, logs the size before and after, and shows
     * the first compressed file on the main thread with the given rotation; the subscriber expects
     * Luban to return a non-empty list.
     */
    private void PhotoResult(final File file, final int degre) {
        String before = FileSizeUtil.getAutoFileOrFilesSize(file.getPath());
        Log.d("luban压缩前大小>>>", before);
        Observable
                .just(file)
                .observeOn(Schedulers.io())
                .map(new Function<File, List<File>>() {
                    @Override
                    public List<File> apply(File file) throws Exception {
                        List<File> files = null;
                        try {
                            files = (Luban.with(context).load(file).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        File file = files.get(0);
                        Log.d("luban", file.getAbsolutePath());
                        String after = FileSizeUtil.getAutoFileOrFilesSize(file.getPath());
                        Log.d("luban压缩后大小>>>", after);
                        loadElseTypeImg(file, degre);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        closeDialog();
    }

    /**
     * Spins the view around its own centre, one turn every 2 seconds at constant speed; a repeat
     * count of -1 means endless, so only clearAnimation in hideLoadingImg stops it.
     */
    private void roteView(View view) {
        roteAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        roteAnimation.setRepeatCount(-1);
        roteAnimation.setInterpolator(new LinearInterpolator());
        roteAnimation.setDuration(2000);
        view.startAnimation(roteAnimation);
    }

    /**
     * A tap on either picture lands here; the dialog is dismissed only when one was set and is
     * still visible.
     */
    private void closeDialog() {
        if (imageDialog != null) {
            if (imageDialog.isVisible()) {
                imageDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending download from calling back into views that are being torn
        // down.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageCacheFile != null) {
            imageCacheFile = null;
        }
    }

    /**
     * Must be set before onCreateView: the cache map and the isCanScale choice are read from it
     * during loading.
     */
    public void setImageDialog(ImageDialog imageDialog) {
        this.imageDialog = imageDialog;
    }

    public ImageDialog getImageDialog() {
        return imageDialog;
    }
}
