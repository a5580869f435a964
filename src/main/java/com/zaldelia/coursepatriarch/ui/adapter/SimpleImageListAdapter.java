/*
 * Inflates simple_image_list_item_two_layout for each string in the list. convert only looks up
 * the image view by id and sets nothing on it, so each row shows what the layout itself defines.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;

import java.util.List;

public class SimpleImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SimpleImageListAdapter(Context context, List<String> objectList) {
        super(R.layout.simple_image_list_item_two_layout, objectList);

        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemData) {
        ImageView imageView = (ImageView)helper.getView(R.id.simple_image_list_item_two_img);
    }
}
