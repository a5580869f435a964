/*
 * Renders named options with an optional check image on the left. The image's selected state
 * mirrors each SimpleBean's checked flag, so a selector drawable can switch its look. Whether the
 * image shows is fixed at construction, and the adapter only displays the flags without changing
 * them.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SimpleBean;

import java.util.List;

public class SimpleTypeAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {
    private Context context;
    private boolean isMultipleChoice;
    /**
     * Defaults to true, and the three-argument constructor also passes true, so the check image
     * shows unless a caller hides it explicitly.
     */
    private boolean isShowCheckBox = true;


    public SimpleTypeAdapter(Activity context, List<SimpleBean> objectList, boolean isMultipleChoice, boolean isShowCheckBox) {
        super(R.layout.simple_type_adapter_layout, objectList);
        this.context = context;
        this.isMultipleChoice = isMultipleChoice;
        this.isShowCheckBox = isShowCheckBox;
    }

    public SimpleTypeAdapter(Activity context, List<SimpleBean> objectList, boolean isMultipleChoice) {
        this(context, objectList, isMultipleChoice, true);
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleBean itemData) {
        ImageView imageView = (ImageView) helper.getView(R.id.simple_type_left_img);
        // Visibility is set on every bind because rows are recycled. Otherwise a hidden state
        // could carry over to another item.
        if (isShowCheckBox) {
            imageView.setVisibility(View.VISIBLE);
            if (isMultipleChoice) {
                imageView.setBackgroundResource(R.drawable.checkbox_selector_simple_drawable);
            } else {
                imageView.setBackgroundResource(R.drawable.checkbox_selector_simple_drawable);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        // setSelected drives the selector drawable's state. Changing isChecked on a bean and
        // notifying the adapter is what changes the checkbox look. The state is applied even while
        // the image is GONE.
        if (itemData.isChecked()) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        helper.setText(R.id.simple_type_text_view, itemData.getName());
    }
}
