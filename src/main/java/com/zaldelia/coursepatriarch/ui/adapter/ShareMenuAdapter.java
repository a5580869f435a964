/*
 * Binds share menu entries: Glide loads each MenuItemBean icon into the icon view, and its name
 * goes into the text view.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;

import java.util.List;

public class ShareMenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {

    private Context context;

    public ShareMenuAdapter(Context context, List<MenuItemBean> objectList) {
        super(R.layout.share_menu_item_layout, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean itemData) {
        // Glide ties the request to the adapter's context, so the load follows that context's
        // lifecycle.
        Glide.with(context)
                .load(itemData.getIcon())
                .into((ImageView) helper.getView(R.id.menu_item_icon));

        helper.setText(R.id.menu_item_name, itemData.getName());
    }
}
