/*
 * Shows a grid of picked photos plus an add tile, where the sentinel item "ADD_IMAGE" in the data
 * list marks the add tile. Tapping the add tile calls the listener's addImageOpe. Delete buttons
 * on photo rows are exposed as child clicks for the owner to handle. The add tile also shows a
 * count against maxPhotoNum, worked out from the current data size.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int maxPhotoNum;
    /**
     * Optional callback; when it is null, taps on the add tile do nothing.
     */
    private OnPhotoListener listener;

    public PhotoAdapter(Activity context, List<String> list, int maxPhotoNum, OnPhotoListener listener) {
        super(R.layout.photo_item_layout, list);
        this.context = context;
        this.listener = listener;
        this.maxPhotoNum = maxPhotoNum;
    }
    @Override
    protected void convert(final BaseViewHolder holder, String s) {
        // This is registered on every row, but the delete button is hidden on the add tile, so
        // child clicks come only from photo rows.
        holder.addOnClickListener(R.id.photo_item_delete_btn);
        FrameLayout photo_item_add_image = holder.getView(R.id.photo_item_add_image);
        ImageView photo_item_delete_btn = holder.getView(R.id.photo_item_delete_btn);
        // The add tile and photo rows each get their own setup here.
        if("ADD_IMAGE".equals(s)){
            photo_item_add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener){
                        listener.addImageOpe();
                    }
                }
            });
            photo_item_add_image.setVisibility(View.VISIBLE);
            photo_item_delete_btn.setVisibility(View.GONE);
            Glide.with(context).load("").into((ImageView) holder.getView(R.id.photo_item_image));
            List<String> data = getData();
            final int num;
            // The count assumes one entry is the add tile. With ["a","b","ADD_IMAGE"] and
            // maxPhotoNum 9 the text reads 2/9, and a list holding only the tile gives 0.
            if (null != data && data.size() > 1){
                num = data.size() - 1;
            }else {
                num = 0;
            }
            holder.setText(R.id.photo_item_img_num_text,num + "/" + maxPhotoNum);
        }else {
            photo_item_add_image.setVisibility(View.GONE);
            photo_item_delete_btn.setVisibility(View.VISIBLE);
            // Each non-sentinel string is handed to Glide as the image source to load.
            Glide.with(context).load(s).into((ImageView) holder.getView(R.id.photo_item_image));
        }
    }

    /**
     * Implemented by the owner to start picking a new image.
     */
    public interface OnPhotoListener{
        void addImageOpe();
    }
}
