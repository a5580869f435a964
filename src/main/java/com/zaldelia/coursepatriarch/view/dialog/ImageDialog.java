/*
 * Shows a full-screen, transparent dialog that pages through images in a ViewPager, with a
 * "page/total" label and a row of dots marking the current page. The images come from either a URL
 * array or a local File array. The static factories fill the fields on a new instance before it is
 * shown, and initView picks the adapter by whether imageUrls is non-null. The download button asks
 * for write access to external storage through AndPermissionUtils. When that is granted, onGranted
 * looks up the cached file for the current URL in imgCacheMap and copies it into the public DCIM
 * folder under a random name.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.ImageViewPagerAdapter;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ImageDialog extends DialogFragment implements AndPermissionUtils.AddPermissionCallback{
    private ViewPager viewPager;
    /**
     * When set, this array takes precedence over imageFiles, and it is the only source onGranted
     * can save from.
     */
    private String[] imageUrls;
    private File[] imageFiles;
    /**
     * Maps an image URL to its already downloaded file. saveImg copies only from here, so a URL
     * that is not a key here cannot be saved. The setter may replace this map with null.
     */
    private Map<String,File> imgCacheMap = new HashMap<>();
    /**
     * Kept as a string and parsed in initView. If it is empty or not a number, the pager stays on
     * its first page.
     */
    private String currentIndex;
    /**
     * Supplied by the caller and returned by the overridden getContext. It is used for toasts,
     * resources, dot sizing and the permission helper, so it must be set before the view is
     * created.
     */
    private Context context;
    private ImageDialogListener listener;
    private ImageViewPagerAdapter adapter;
    /**
     * The page count, taken from whichever array feeds the adapter. It sets the label total and
     * the number of dots.
     */
    private int imageSize;
    private AndPermissionUtils mPermissionUtils;
    private boolean isCanScale;//是否能放大缩小图片



    /**
     * Factory for network images. The scale flag stays false.
     */
    public static ImageDialog newInstance(Context context,String[] imageUrls,String currentIndex,Map<String,File> imgCacheMap){
        ImageDialog imageDialog = new ImageDialog();
        imageDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        imageDialog.setContext(context);
        imageDialog.setImageUrls(imageUrls);
        imageDialog.setCurrentIndex(currentIndex);
        imageDialog.setImgCacheMap(imgCacheMap);
        return imageDialog;
    }

    /**
     * Same as the four-argument URL factory, plus the scale flag.
     */
    public static ImageDialog newInstance(Context context,String[] imageUrls,String currentIndex,Map<String,File> imgCacheMap,boolean isCanScale){
        ImageDialog imageDialog = new ImageDialog();
        imageDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        imageDialog.setContext(context);
        imageDialog.setImageUrls(imageUrls);
        imageDialog.setCurrentIndex(currentIndex);
        imageDialog.setImgCacheMap(imgCacheMap);
        imageDialog.setCanScale(isCanScale);
        return imageDialog;
    }

    /**
     * Factory for local files. imageUrls is set to null explicitly so that initView picks the file
     * adapter.
     */
    public static ImageDialog newInstance(Context context,File[] imageFiles,String currentIndex,Map<String,File> imgCacheMap){
        ImageDialog imageDialog = new ImageDialog();
        imageDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        imageDialog.setContext(context);
        imageDialog.setImageUrls(null);
        imageDialog.setImageFiles(imageFiles);
        imageDialog.setCurrentIndex(currentIndex);
        imageDialog.setImgCacheMap(imgCacheMap);
        return imageDialog;
    }

    /**
     * Shows a URL dialog under the tag "Image". With autoCancel, a runnable posted on the caller's
     * Handler dismisses it after 2000 ms, allowing state loss so the call does not fail after the
     * host has saved its state, and then calls cancelListener. That listener is used only by this
     * timer; it is not stored on the dialog, so a user cancel does not reach it.
     */
    public static void showTipDialog(final Context context,String url[],String currentIndex,Map<String,File> imgCacheMap,boolean autoCancel,final Handler handler, FragmentManager fragmentManager, final OnDialogCancelListener cancelListener){
        final ImageDialog tipDialog =newInstance(context,url,currentIndex,imgCacheMap);
        tipDialog.show(fragmentManager);

        if (autoCancel){
            //2秒后关闭对话框
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipDialog != null){
                        tipDialog.dismissAllowingStateLoss();
                    }
                    if (cancelListener != null){
                        cancelListener.onCancel();
                    }
                }
            }, 2000);
        }
    }


    public static interface ImageDialogListener{
        void click();
    }

    /**
     * A dim amount of 0 leaves whatever is behind the dialog undarkened.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.0f;
        dialogWindow.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent background, zero decor padding and MATCH_PARENT in both dimensions make
        // the dialog cover the whole screen. mCancel is read here, so setCancelOutSideTouched only
        // takes effect if it is called before the view is created.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        //使用windowAnimations这个字段来设置动画
        getDialog().getWindow().setWindowAnimations(R.style.ShowImageCenterAnimation);

        //点击外部是否消失
        getDialog().setCanceledOnTouchOutside(mCancel);

        // attachToRoot is false because the returned view is added to the dialog by the fragment
        // itself.
        View view = inflater.inflate(R.layout.simple_image_dialog_new_layout,container,false);
        initView(view);
        return view;
    }

    /**
     * Builds the adapter, page listener, buttons and dots. The adapter is set before the saved
     * position is applied so that setCurrentItem has pages to move to. The dots are built last,
     * from the item already selected, so the lit dot matches the page shown.
     */
    private void initView(View view){
        final TextView currentPageText = (TextView)view.findViewById(R.id.image_dialog_current_page_text);
        viewPager = (ViewPager)view.findViewById(R.id.simple_image_dialog_image_view_pager);

        if (imageUrls != null){
            //1.支持网络图片
            this.adapter = new ImageViewPagerAdapter(this,getChildFragmentManager(),imageUrls);
            imageSize = imageUrls.length;
        }else{
            //支持本地图片
            this.adapter = new ImageViewPagerAdapter(this,getChildFragmentManager(),imageFiles);
            // With neither array set there are 0 pages, and no dots are drawn.
            if (imageFiles != null){
                imageSize = imageFiles.length;
            }else{
                imageSize = 0;
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Example with 5 images: selecting position 2 shows "3/5" and lights dot index 2.
            @Override
            public void onPageSelected(int position) {
                //更改顶部导航文字
                changePageText(currentPageText,imageSize,position);
                showBottomPoints(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        try {
            // Example with 5 images: "3" opens page 3 and sets the label to "4/5" directly. If
            // currentIndex is not a number, the exception is caught and the label stays unset
            // until the first swipe.
            if (!TextUtils.isEmpty(currentIndex)){
                int pos = Integer.parseInt(currentIndex);
                viewPager.setCurrentItem(pos);
                changePageText(currentPageText,imageSize,pos);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        view.findViewById(R.id.image_dialog_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.image_dialog_download_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is created on the first click, with this dialog as its callback. The
                // result arrives in onGranted or onDenied.
                if (mPermissionUtils == null){
                    mPermissionUtils = new AndPermissionUtils(context,ImageDialog.this);
                }
                mPermissionUtils.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        //底部导航点
        bottomPoints = (LinearLayout)view.findViewById(R.id.simple_image_dialog_new_bottom_points_layout);
        initBottomPoints(viewPager.getCurrentItem(),imageSize);
    }

    /**
     * 导航文字变化
     * @param currentPageText
     * @param total
     * @param pageNo
     */
    private void changePageText(TextView currentPageText,int total,int pageNo){
        if (currentPageText != null){
            // pageNo is 0-based, so 1 is added for display.
            currentPageText.setText((pageNo + 1 ) + "/" + total);
        }
    }

    /**
     * 保存图片到本地相册
     */
    private void saveImg(String url){
        // Dialogs built from files reach this branch, because onGranted passes "" when imageUrls
        // is null.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.shortToast(context.getResources().getString(R.string.save_image_fail_text));
            return;
        }

        // A random UUID with the dashes removed gives a 32-character name, so repeated saves do
        // not overwrite each other.
        String imgSaveName = UUID.randomUUID().toString().replace("-","");
        // The image is never downloaded again here. Only a URL already present in the cache map
        // can be saved, and any other URL gets the failure toast.
        if (imgCacheMap != null && imgCacheMap.containsKey(url)){
            // 保存图片文件
            try {
                String cachePath = imgCacheMap.get(url).getAbsolutePath();
                String suffix = getSuffix(url);
                // When no recognised suffix is found, ".jpg" is used as the extension.
                FileUtils.copyFile(cachePath,getImgSavePath(imgSaveName,TextUtils.isEmpty(suffix) ? ".jpg" : suffix));
                ToastUtils.shortToast(context.getResources().getString(R.string.save_image_to_dcim_success_text));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.shortToast(context.getResources().getString(R.string.save_image_fail_text));
                return;
            }
        }else{
            ToastUtils.shortToast(context.getResources().getString(R.string.save_image_fail_text));
        }


    }

    /**
     * 获取后缀名
     * @return
     */
    private String getSuffix(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        try {
            url = URLEncoder.encode(url, "utf-8");
            if (url.contains(".")){
                String subSuffix = url.substring(url.lastIndexOf("."),url.length());
                if (TextUtils.isEmpty(subSuffix)){
                    return "";
                }
                if (subSuffix.equalsIgnoreCase(".jpg") ||
                        subSuffix.equalsIgnoreCase(".jpeg") ||
                        subSuffix.equalsIgnoreCase(".png") ||
                        subSuffix.equalsIgnoreCase(".gif")){
                    return subSuffix;
                }else if (subSuffix.endsWith("jpg") ||
                        subSuffix.endsWith("jpeg") ||
                        subSuffix.endsWith("png") ||
                        subSuffix.endsWith("gif")){
                    return subSuffix;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取保存图片的路径
     * @param imageName 保存的图片名称
     * @return
     */
    private String getImgSavePath(String imageName,String suffix){
        // Creates the DCIM folder if needed, then an empty file named imageName plus suffix, and
        // returns that file's path. It returns "" if storage is not mounted, in which case it also
        // shows the failure toast, or if creating the file throws.
        String rootPath = "";
        String state = Environment.getExternalStorageState();
        try {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();// /storage/emulated/0/DCIM/
                //创建文件夹
                File rootFile = new File(rootPath);
                if (!rootFile.exists()){
                    rootFile.mkdirs();
                }

                File saveFile = new File(rootPath,imageName + suffix);
                if (!saveFile.exists()){
                    saveFile.createNewFile();
                }
                rootPath = saveFile.getPath();
            } else {
                ToastUtils.shortToast(context.getResources().getString(R.string.save_image_fail_text));
            }
        } catch (IOException e) {
            e.printStackTrace();
            rootPath = "";
        }
        return rootPath;
    }

    //////////底部导航点///////
    private LinearLayout bottomPoints;

    /**
     * 初始化底部导航点
     * @param position
     * @param total
     */
    private void initBottomPoints(int position,int total){
        // Clears any existing dots so a repeat call does not add duplicates. It then adds one 5dp
        // dot per image, each with a 5dp left margin, with the dot at position in white and the
        // rest in grey.
        if (bottomPoints == null)
            return;

        if (bottomPoints != null){
            bottomPoints.removeAllViews();
        }
        for (int i=0; i<total; i++){
            AppCompatTextView textView = new AppCompatTextView(context);
            if (position == i)
                textView.setBackgroundResource(R.drawable.bg_ffffff_circle_corner_solid_drawable);
            else
                textView.setBackgroundResource(R.drawable.bg_4c4c4c_circle_corner_solid_drawable);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    CommonUtil.dip2px(context,5f),
                    CommonUtil.dip2px(context,5f));
            params.setMargins(CommonUtil.dip2px(context,5f),0,0,0);
            textView.setLayoutParams(params);
            bottomPoints.addView(textView);
        }

    }

    /**
     * 切换图片后，设置底部点的位置
     */
    private void showBottomPoints(int position){
        if (bottomPoints == null){
            return;
        }
        // Child index i is compared with the page position, so the dots must stay in the order
        // initBottomPoints added them.
        int count = bottomPoints.getChildCount();
        for (int i=0; i<count; i++){
            View child = bottomPoints.getChildAt(i);
            if (child instanceof AppCompatTextView){
                if (i == position)
                    ((AppCompatTextView)child).setBackgroundResource(R.drawable.bg_ffffff_circle_corner_solid_drawable);
                else
                    ((AppCompatTextView)child).setBackgroundResource(R.drawable.bg_4c4c4c_circle_corner_solid_drawable);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null){
            cancelListener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the array and adapter references once the fragment is destroyed.
        if (imageUrls != null){
            imageUrls = null;
        }
        if (imageFiles != null){
            imageFiles = null;
        }
        if (adapter != null){
            adapter = null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager,tag);
    }

    /**
     * Uses the fixed tag "Image".
     */
    public void show(FragmentManager manager) {
        super.show(manager,"Image");
    }

    public void setOnDialogCancelListener(OnDialogCancelListener cancelListener){
        this.cancelListener = cancelListener;
    }
    private OnDialogCancelListener cancelListener;
    public interface OnDialogCancelListener{
        void onCancel();
    }

    /////////////////获取写SD卡权限///////////////////////
    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // The current item indexes the same array the adapter was built from. For a file-based
        // dialog imageUrls is null, so "" is passed and saveImg shows the failure toast.
        String url = imageUrls != null ? imageUrls[viewPager.getCurrentItem()] : null;
        url = TextUtils.isEmpty(url) ? "" :url;
        saveImg(url);
    }

    /**
     * A denial does nothing and shows no message.
     */
    @Override
    public void onDenied(@NonNull List<String> permissions) {

    }

    @Override
    public void onComeback() {

    }

    /////////////////////////////////////////////////////
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public Map<String, File> getImgCacheMap() {
        return imgCacheMap;
    }

    public void setImgCacheMap(Map<String, File> imgCacheMap) {
        this.imgCacheMap = imgCacheMap;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(String currentIndex) {
        this.currentIndex = currentIndex;
    }

    public File[] getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(File[] imageFiles) {
        this.imageFiles = imageFiles;
    }

    public boolean isCanScale() {
        return isCanScale;
    }

    public void setCanScale(boolean canScale) {
        isCanScale = canScale;
    }

    private boolean mCancel;
    /**
     * Defaults to false, so outside taps do not close the dialog unless this is called before the
     * view is created.
     */
    public void setCancelOutSideTouched(boolean cancel){
        mCancel = cancel;
    }

}
