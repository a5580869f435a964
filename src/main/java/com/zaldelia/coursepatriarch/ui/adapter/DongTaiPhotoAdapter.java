/*
 * Drives a photo grid for dynamic posts in one of two modes chosen at construction. In upload
 * mode, the list's last entry is a placeholder that renders the add button. Every earlier entry is
 * a photo, or a cover with a play icon when the upload type is video, and each earlier entry gets
 * a delete icon. Otherwise every entry simply loads as a photo. New paths are prepended by
 * addDynamicPhotoUrl or addPhotoUrl, removed by deletePhotoUrl, and joined for upload by
 * getPictureUploadData, which leaves out the placeholder.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.PictureUtils;

import java.util.List;

/**
 * 动态 图片适配器.
 */
public class DongTaiPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * Photo limit: the add placeholder is hidden once the list, placeholder included, holds more
     * than this many entries.
     */
    private int    maxSize;
    private boolean isUploadPhoto;
    /**
     * Set only by addDynamicPhotoUrl and 0 until then; convert compares it with Dynamic_Video to
     * pick cover loading and the play icon.
     */
    private int uploadType;

    public DongTaiPhotoAdapter(Context mContext, @Nullable List<String> data, int maxSize, boolean isUploadPhoto) {
        super(R.layout.adapter_upload_photo, data);
        this.mContext = mContext;
        this.maxSize = maxSize;
        this.isUploadPhoto = isUploadPhoto;
    }

    /**
     * 图片地址保存在集合中，便于获取对应的数据进行不同的加载方式
     * @param helper
     * @param path
     */
    @Override
    protected void convert(BaseViewHolder helper, String path) {
        // Taps on the photo, delete and play views go to the base adapter's child click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.ivPhoto)
                .addOnClickListener(R.id.ivPhotoDelete)
                .addOnClickListener(R.id.ivUploadPlay);

        ImageView imageView = helper.getView(R.id.ivPhoto);
        if (isUploadPhoto){
            // The last adapter position is the add placeholder, and its path value is never
            // loaded.
            boolean isLast = mData != null && helper.getAdapterPosition() == mData.size() - 1;

            if (isLast) {
                helper.setImageResource(R.id.ivPhoto, R.mipmap.icon_upload_defalut);
                // Example: with maxSize 9, ten entries mean nine photos plus the placeholder, so
                // the add button goes GONE.
                helper.getView(R.id.ivPhoto).setVisibility(mData.size()>maxSize ? View.GONE : View.VISIBLE);
            } else {
                if (uploadType == PictureUtils.UploadType.Dynamic_Video){
                    LoadPhotoUtils.loadCover(mContext, path, imageView);
                }else {
                    LoadPhotoUtils.loadPhoto(mContext, path, imageView);
                }
            }
            helper.getView(R.id.ivPhotoDelete).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
            // The play icon shows only on video entries and never on the placeholder.
            helper.getView(R.id.ivUploadPlay).setVisibility(uploadType == PictureUtils.UploadType.Dynamic_Video && !isLast ? View.VISIBLE : View.GONE);
        }else {
            LoadPhotoUtils.loadPhoto(mContext, path, imageView);
        }
    }


    /**
     * Records the upload type, then puts each URL at index 0, so input [a, b] ends up as b, a
     * ahead of the existing entries. Nothing is added when the list is empty, so the placeholder
     * must already be present.
     */
    public void addDynamicPhotoUrl(List<String> url, int uploadType){
        this.uploadType = uploadType;
        if(mData.size() != 0){
            for (String record : url) {
                mData.add(0, record);
            }
            notifyDataSetChanged();
        }
    }

    //批量添加新数据
    public void addPhotoUrl(List<String> url) {
        // Prepends in the same reversed order as addDynamicPhotoUrl but leaves uploadType
        // unchanged.
        if(mData.size() != 0){
            for (String record : url) {
                mData.add(0, record);
            }
            notifyDataSetChanged();
        }
    }

    public void deletePhotoUrl(int position) {
        if (mData != null && mData.size() - 1 >= position) {
            //删除数据
            mData.remove(position);
            //刷新被删除数据，以及其后面的数据
            notifyItemRemoved(position);
            // Rebinds from the removed position onward so later rows read their new adapter
            // positions, which convert uses to find the placeholder.
            notifyItemRangeChanged(position, mData.size());
            // Once only the placeholder remains, the shared PictureUtils state is reset to picture
            // uploads and its first-upload flag is set.
            if (mData.size() == 1){
                PictureUtils.getInstance().setUploadType(PictureUtils.UploadType.Dynamic_Picture);
                PictureUtils.getInstance().setIsFirstUpload(true);
            }
        }
    }

    /**
     * Example: [u1, u2, placeholder] gives "u1,u2". The second-to-last entry gets no trailing
     * comma and the last entry is skipped. A null list or one with a single entry or none returns
     * an empty string.
     */
    public String getPictureUploadData() {
        if (mData != null && mData.size() > 1) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.size()-1 != i) {
                    if (mData.size()-2 == i) {
                        stringBuffer.append(mData.get(i));
                    } else {
                        stringBuffer.append(mData.get(i));
                        stringBuffer.append(",");
                    }
                }
            }
            return stringBuffer.toString();
        } else {
            return "";
        }
    }
}
