/*
 * Binds menu entries to menu_item_layout rows: an icon loaded through Glide from the item's icon
 * value, the name text, and a badge view whose visibility follows the item's red-point flag.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {

    private Context context;

    public MenuAdapter(Context context, List<MenuItemBean> data) {
        super(R.layout.menu_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean item) {
        Glide.with(context).load(item.getIcon()).into((ImageView) helper.getView(R.id.menu_item_img));
        helper.setText(R.id.menu_item_name, item.getName());
        BadgeView menu_item_point_badge_view = helper.getView(R.id.menu_item_point_badge_view);
        // Both branches run on every bind, so a recycled row never keeps a stale badge from an
        // earlier item.
        if (item.isShowRedPoint()) {
            menu_item_point_badge_view.show();
        } else {
            menu_item_point_badge_view.hide();
        }

    }
}
