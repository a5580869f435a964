/*
 * Pages through full-size images for an image dialog, backed by either an array of URLs or an
 * array of files, depending on which constructor is used. For each page it creates an
 * ImageViewFragment that carries one URL or file in its arguments, plus a reference to the owning
 * dialog.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaldelia.coursepatriarch.ui.fragment.ImageViewFragment;
import com.zaldelia.coursepatriarch.view.dialog.ImageDialog;

import java.io.File;

public class ImageViewPagerAdapter extends FragmentPagerAdapter {

    private String[] imgUrls = null;//放图片url地址的数组
    private File[] imageFiles=null;//放图片文件的数组
    private ImageDialog imageDialog;//查看图片大图的dialog对象，imageviewfragment会用到

    /**
     * 构造方法
     *
     * @param imgUrls
     * @param fm
     */
    public ImageViewPagerAdapter(ImageDialog imageDialog,FragmentManager fm, String[] imgUrls) {
        super(fm);
        this.imageDialog=imageDialog;
        this.imgUrls = imgUrls;
    }
    /**
     * 构造方法
     *
     * @param imageDialog
     * @param fm
     * @param imageFiles
     * */
    public ImageViewPagerAdapter(ImageDialog imageDialog, FragmentManager fm, File[] imageFiles) {
        super(fm);
        this.imageDialog = imageDialog;
        this.imageFiles = imageFiles;
    }

    /**
     * 获取 position位置的viewpager界面对象， fragment对象
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter asks for one only when the
        // manager has none for that page yet.
        ImageViewFragment imageViewFragment = new ImageViewFragment();
        Bundle args = new Bundle();
        // Each constructor sets only one array and leaves the other null, so exactly one argument
        // is put for the page.
        if(imgUrls!=null)
            args.putString("imageUrl", imgUrls[position]);
        if(imageFiles!=null)
            args.putSerializable("imageFile",imageFiles[position]);
        imageViewFragment.setArguments(args);
        imageViewFragment.setImageDialog(imageDialog);
        return imageViewFragment;
    }

    /**
     * 获取viewpager的page数量
     * @return
     */
    @Override
    public int getCount() {
        // URLs take precedence over files, and with neither array set the pager has no pages.
        if(imgUrls!=null)
            return imgUrls.length;
        if(imageFiles!=null)
            return imageFiles.length;
        return 0;
    }
}
